package com.bravotix.adjust.activity

import android.content.Intent
import android.os.Bundle
import com.jaldevex.file.app.base.BaseActivity
import unnamed.NotificationHelper
import unnamed.RedirectTarget
import unnamed.StringDecoder

/** The reminder notification's tap target: reports the tap, clears the reminder and opens the feature its key names. */
class NotifyRemindHandleActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val notifyKey = intent.getStringExtra(StringDecoder.decode("")) ?: StringDecoder.decode("")
        NotificationHelper.getInstance()
            .recordRemindEvent(this, notifyKey, intent.getBooleanExtra(NotificationHelper.extraFlagKey, false))
        NotificationHelper.cancelAllNotifications(this)
        RedirectTarget.redirectActivity?.let {
            startActivity(Intent(this, it).putExtra(StringDecoder.decode(""), notifyKey))
        }
        finish()
    }
}
