/*
 * Posts rotating reminder messages, opening NotifyRemindActivity, in response to two registered
 * broadcasts. Each ABReceiver.onReceive first resets the daily counter when a day has passed since
 * the last click mark. It then reloads RemindConfig from ConfigResolver's JSON into the shared
 * config field, and only after that evaluates shouldNotify, so each decision uses freshly parsed
 * settings. shouldNotify gates on the enable flag, screen state, suppression, a first-launch gap,
 * a freeze time since the app was last opened, and a cap on the stored counter. getCurrentMessage
 * picks the text by that same counter.
 */
package com.bravotix.adjust.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log
import com.bravotix.adjust.activity.NotifyRemindActivity
import java.util.Locale
import org.json.JSONObject
import unnamed.ConfigResolver
import unnamed.DeviceStateChecker
import unnamed.ListUtils
import unnamed.Logger
import unnamed.NotificationHelper
import unnamed.PreferenceStore
import unnamed.RemindConfig
import unnamed.ScreenUtils
import unnamed.StringDecoder

object AndroidNotifyRemindManager {

    /**
     * Null until loadConfig first parses successfully. A later failed parse is swallowed and keeps
     * the previous value.
     */
    private var config: RemindConfig? = null

    private fun showNotification(context: Context) {
        if (shouldNotify(context)) {
            val message = getCurrentMessage()
            Logger.log(StringDecoder.decode("") + message)
            NotificationHelper.getInstance()
                .showNotification(context, message, Intent(context, NotifyRemindActivity::class.java))
        }
    }

    private fun shouldNotify(context: Context): Boolean {
        try {
            // Without a loaded config nothing is shown.
            val config = config ?: return false
            if (!config.enable) {
                return false
            }

            if (ScreenUtils.isScreenOff(context)) {
                return false
            }
            if (DeviceStateChecker.isRemindSuppressed(context)) {
                return false
            }
            // Both durations are compared with config values in milliseconds. For example, a
            // freezeTime of 1800000 blocks reminders for 30 minutes after the app was last opened.
            val sinceFirstLaunch = System.currentTimeMillis() - PreferenceStore.getInstance().firstLaunchTime
            val firstInterval = config.firstInterval
            if (sinceFirstLaunch < firstInterval) {
                return false
            }
            val sinceLastOpened = System.currentTimeMillis() - PreferenceStore.getInstance().lastOpenedAt
            val freezeTime = config.freezeTime
            if (sinceLastOpened < freezeTime) {
                return false
            }
            Log.d(
                StringDecoder.decode(""),
                "${PreferenceStore.getInstance().counter}${StringDecoder.decode("")}${config.coolingTime}"
            )
            // Reminders stop once the stored counter reaches coolingTime. For example, with
            // coolingTime 3, counters 0, 1 and 2 pass and 3 stops. A missing key gives 0, which
            // stops every nonnegative counter.
            val counter = PreferenceStore.getInstance().counter;
            val cool = config.coolingTime
            if (counter >= cool) {
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
        return true
    }

    private fun loadConfig() {
        val jsonStr = ConfigResolver.getRemindConfig()
        try {
            val json = JSONObject(jsonStr)
            // enable is true only when the string field exactly matches the expected decoded
            // value.
            val enable = TextUtils.equals(StringDecoder.decode(""), json.optString(StringDecoder.decode("")))
            val firstInterval = json.optLong(StringDecoder.decode(""))
            val freezeTime = json.optLong(StringDecoder.decode(""))
            val coolingTime = json.optInt(StringDecoder.decode(""))
            val textArray = json.optJSONArray(StringDecoder.decode(""))
            val temp = mutableListOf<String>()
            // A missing or empty array leaves texts empty, so getCurrentMessage falls back to its
            // default text.
            if (textArray != null && textArray.length() > 0) {
                for (i in 0 until textArray.length()) {
                    temp.add(textArray.optString(i, null))
                }
            }
            config = RemindConfig(enable, firstInterval, freezeTime, coolingTime, temp)
        } catch (_: Exception) {
        }
    }

    private fun resetDailyCountIfNeeded() {
        val time = System.currentTimeMillis() - PreferenceStore.getInstance().lastClickedAt
        // This is 86400000 ms. Once at least a full day has passed since the last click mark, the
        // mark moves to now and the counter returns to 0.
        val day = 24 * 60 * 60 * 1000L
        if (time >= day) {
            PreferenceStore.getInstance().markLastClicked()
            PreferenceStore.getInstance().setCounter(0)
        }
    }

    fun getCurrentMessage(): String {
        try {
            // A null config makes texts!! throw, and an empty list makes the modulo divide by
            // zero. Both land in the catch. With three texts and a counter of 4, index 1 is
            // chosen.
            val messages = ListUtils.toList(config?.texts!!)
            val counter = PreferenceStore.getInstance().counter
            val currentMessage = messages[counter % messages.size]
            return currentMessage
        } catch (e: Exception) {
            return StringDecoder.decode("")
        }
    }

    class ABReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reset and reload run before dispatch, and for either action, so shouldNotify sees
            // the current counter and settings.
            resetDailyCountIfNeeded()
            loadConfig()
            when (intent.action) {
                StringDecoder.decode("") -> showNotification(context)
                StringDecoder.decode("") -> {
                    // The second action notifies only when its extra, lowercased with the default
                    // locale, matches one of two values. A missing extra matches neither.
                    when (intent.getStringExtra(StringDecoder.decode(""))?.lowercase(Locale.getDefault())) {
                        StringDecoder.decode(""), StringDecoder.decode("") -> showNotification(context)
                    }
                }
            }
        }
    }

    fun register(context: Context?) {
        val receiver = ABReceiver()
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        // Each call registers a new receiver and keeps no reference to it. A null context
        // registers nothing.
        context?.registerReceiver(receiver, filter)
    }
}
