/*
 * Decides, on each of three registered broadcasts, whether to post a reminder notification that
 * opens NotifyRemindActivity. init registers an ACReceiver, whose onReceive calls checkAndRemind.
 * That method skips when the screen is off, when reminders are suppressed, or when the config
 * switch is not 1. It then applies a first-launch gap and two repeat intervals, both measured from
 * PreferenceStore's last-shown time. showRemind records the show time and sets the stored enabled
 * flag, which makes the second interval apply on later checks.
 */
package com.bravotix.adjust.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.bravotix.adjust.activity.NotifyRemindActivity
import java.util.Random
import org.json.JSONObject
import unnamed.ConfigResolver
import unnamed.DeviceStateChecker
import unnamed.Logger
import unnamed.NotificationHelper
import unnamed.PreferenceStore
import unnamed.ScreenUtils
import unnamed.StringDecoder

object AndroidNotifyRemindClManager {
    /**
     * Written by randomizeDelay each time a reminder is shown.
     */
    private var randomDelayMillis: Long = 0
    /**
     * Parses afresh on every call. A malformed config throws JSONException, which nothing in this
     * object catches, so it propagates out of checkAndRemind.
     */
    private fun readConfig(context: Context): JSONObject {
        val configString = ConfigResolver.getClConfig(context)
        return JSONObject(configString)
    }

    private fun registerReceiver(context: Context) {
        receiver = ACReceiver()
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        filter.addAction(StringDecoder.decode(""))
        context.registerReceiver(receiver, filter)
    }

    /**
     * Show remind
     */
    private fun showRemind(context: Context) {
        // Recording the time before posting restarts the clock that both repeat intervals in
        // checkAndRemind measure from.
        PreferenceStore.getInstance().markLastShown()
        randomizeDelay()

        // Show notification
        NotificationHelper.getInstance()
            .showNotification(
                context,
                StringDecoder.decode(""),
                Intent(context, NotifyRemindActivity::class.java)
            )
        // Setting the stored flag makes the second-interval branch reachable on the next check.
        PreferenceStore.getInstance().setEnabled(true)
    }

    fun init(context: Context) {
        registerReceiver(context)
    }

    /**
     * Check remind
     */
    fun checkAndRemind(context: Context) {
        Logger.log(StringDecoder.decode(""))
        if (ScreenUtils.isScreenOff(context)) {
            Logger.log(StringDecoder.decode(""))
            return
        }
        if (DeviceStateChecker.isRemindSuppressed(context)) {
            Logger.log(StringDecoder.decode(""))
            return
        }
        if (!isEnabled(context)) {
            Logger.log(StringDecoder.decode(""))
            return
        }

        val now = System.currentTimeMillis()
        val firstLaunchElapsed = now - PreferenceStore.getInstance().firstLaunchTime
        // optLong yields 0 for a missing key, which skips the first-launch gap. For example, a
        // value of 3600000 suppresses reminders for the first hour after first launch.
        if (firstLaunchElapsed < getFirstIntervalMillis(context)) {
            Logger.log(
                StringDecoder.decode("") + getFirstIntervalMillis(context) + StringDecoder.decode("")
            )
            return
        }

        val lastShown = PreferenceStore.getInstance().lastShownAt
        // The second interval counts only once the stored flag is true. For example, with the flag
        // true, lastShown at 10:00 and an interval of 7200000, any check at 12:00 or later posts.
        if (PreferenceStore.getInstance().isEnabled && now - lastShown >= getSecondIntervalMillis(
                context
            )
        ) {
            Logger.log(StringDecoder.decode(""))
            showRemind(context)
            return
        }
        // Both branches measure from the same lastShown. So when the flag is true, the smaller of
        // the second and third intervals effectively decides. When it is false, only the third
        // applies.
        if (now - lastShown >= getThirdIntervalMillis(context)) {
            Logger.log(StringDecoder.decode(""))
            showRemind(context)
        }
    }

    private fun getFirstIntervalMillis(context: Context): Long {
        val json = readConfig(context)

        return json.optLong(StringDecoder.decode(""))
    }

    private fun getSecondIntervalMillis(context: Context): Long {
        val json = readConfig(context)
        return json.optLong(StringDecoder.decode(""))
    }

    private fun getThirdIntervalMillis(context: Context): Long {
        val json = readConfig(context)
        return json.optLong(StringDecoder.decode(""))
    }

    private fun isEnabled(context: Context): Boolean {
        val json = readConfig(context)
        // Only an integer value of exactly 1 enables reminders. A missing key gives 0.
        return json.optInt(StringDecoder.decode("")) == 1
    }

    private fun randomizeDelay() {
        // nextInt(2) is 0 or 1, so the product is 1.4 or 2.4 times 1048576. After truncation that
        // is 1468006 or 2516582.
        val random = (Random().nextInt(2) + 1.4) * 1024 * 1024
        randomDelayMillis = random.toLong();
    }

    /**
     * Assigned in registerReceiver. Each init call replaces it.
     */
    private lateinit var receiver: ACReceiver

    class ACReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context?, intent: Intent?
        ) {
            // A null context is ignored. The intent is not inspected, so all three registered
            // actions run the same check.
            context?.let {
                checkAndRemind(context)
            }
        }
    }
}
