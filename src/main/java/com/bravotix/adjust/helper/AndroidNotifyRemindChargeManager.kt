/*
 * Shows a reminder notification that opens NotifyRemindActivity when the one broadcast action it
 * filters on arrives and the charge config allows it. register installs a BatteryChangeReceiver.
 * On each matching broadcast, onReceive asks isRemindAllowed. That check parses the JSON from
 * ConfigResolver.getChargeConfig, compares one field with an expected decoded value, and requires
 * the time since first launch to reach a configured minimum.
 */
package com.bravotix.adjust.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import com.bravotix.adjust.activity.NotifyRemindActivity
import org.json.JSONObject
import unnamed.ConfigResolver
import unnamed.NotificationHelper
import unnamed.PreferenceStore
import unnamed.StringDecoder

object AndroidNotifyRemindChargeManager {

    /**
     * Set by register. Only the receiver from the most recent call is kept here.
     */
    private var receiver: BatteryChangeReceiver? = null

    class BatteryChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                StringDecoder.decode("") -> {
                    if (isRemindAllowed()) NotificationHelper.getInstance()
                        .showNotification(
                            context,
                            StringDecoder.decode(""),
                            Intent(context, NotifyRemindActivity::class.java)
                        )
                }
            }
        }
    }

    private fun isRemindAllowed(): Boolean {
        // Any parse failure, including a malformed config, is caught below and denies the
        // reminder.
        try {
            val json = JSONObject(loadConfig())
            val targetCfg = StringDecoder.decode("")
            val cfg = json.optString(StringDecoder.decode(""))
            if (!TextUtils.equals(targetCfg, cfg)) {
                return false
            }
            val timeSinceFirstLaunch =
                System.currentTimeMillis() - PreferenceStore.getInstance().firstLaunchTime
            // optLong returns 0 for a missing key, so this gap check then passes for any
            // nonnegative elapsed time. For example, a value of 86400000 requires one day in
            // milliseconds since first launch.
            val minIntervalDay = json.optLong(StringDecoder.decode(""))
            if (timeSinceFirstLaunch < minIntervalDay) {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    fun register(context: Context?) {
        receiver = BatteryChangeReceiver()
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(""))
        // A null context leaves the receiver created but not registered.
        context?.registerReceiver(receiver, filter)
    }

    private fun loadConfig(): String {
        return ConfigResolver.getChargeConfig()
    }
}
