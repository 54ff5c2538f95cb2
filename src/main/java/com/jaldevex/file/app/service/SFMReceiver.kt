package com.jaldevex.file.app.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class SFMReceiver : BroadcastReceiver() {
    companion object {
        private val TAG = SFMReceiver::class.java.simpleName
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "${""}${intent.action}")
    }
}
