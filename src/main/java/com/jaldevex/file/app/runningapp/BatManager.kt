/*
 * Listens for battery broadcasts and turns each one into a BatteryStatus that it hands to a single
 * listener. The status holds health, voltage, the percent, and a charge estimated from that
 * percent and a total capacity read through reflection. register stores the receiver and the
 * listener in the object's shared fields, so a later call replaces both. The receiver reads
 * whichever listener is current when each broadcast arrives.
 */
package com.jaldevex.file.app.runningapp

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.jaldevex.sweep.master.app.file.R
import unnamed.BatteryStatus
import unnamed.StringCodec

object BatManager {
    private var receiver: BatteryChangeReceiver? = null
    private var listener: BatteryListener? = null

    @JvmStatic
    fun register(context: Context?, listener: BatteryListener) {
        // The listener is stored before the receiver is registered, so the first delivery already
        // finds it.
        this.listener = listener
        receiver = BatteryChangeReceiver()
        val filter = IntentFilter().apply {
            addAction(StringCodec.decode(""))
            addAction(StringCodec.decode(""))
        }
        // A null context leaves the receiver created but never registered, so nothing reaches the
        // listener.
        context?.registerReceiver(receiver, filter)
    }

    @SuppressLint("PrivateApi")
    fun getBatteryCapacity(context: Context?): Float {
        // Loads a class by name, builds it with the context, and calls a no-argument method whose
        // result is cast to Double. Any failure on that path, including a failed cast, falls back
        // to 3400.
        return try {
            val powerProfileClass = Class.forName(StringCodec.decode(""))
            val powerProfileInstance = powerProfileClass.getConstructor(Context::class.java).newInstance(context)
            val capacity = powerProfileClass.getMethod(StringCodec.decode("")).invoke(powerProfileInstance) as Double
            (if (capacity <= 0) 3400.0 else capacity).toFloat()
        } catch (e: Exception) {
            e.printStackTrace()
            3400f
        }
    }

    /**
     * DEAD and OVER_VOLTAGE share one resource, and any unlisted code gets the same text as GOOD.
     */
    fun getHealthResId(healthCode: Int): Int = when (healthCode) {
        BatteryManager.BATTERY_HEALTH_COLD -> R.string.en
        BatteryManager.BATTERY_HEALTH_DEAD -> R.string.ff
        BatteryManager.BATTERY_HEALTH_GOOD -> R.string.j6
        BatteryManager.BATTERY_HEALTH_OVERHEAT -> R.string.oj
        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> R.string.ff
        else -> R.string.j6
    }

    interface BatteryListener {
        fun onBatteryChanged(batteryStatus: BatteryStatus)
    }

    class BatteryChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // 该动作的广播不处理，其余广播更新电池信息
            if (intent.action != StringCodec.decode("")) {
                val level = intent.getIntExtra(StringCodec.decode(""), -1)
                val scale = intent.getIntExtra(StringCodec.decode(""), -1)
                // This is integer division: level 57 with scale 100 gives 57, and level 3 with
                // scale 7 gives 300/7 = 42.
                val percent = level * 100 / scale
                val health = intent.getIntExtra(StringCodec.decode(""), BatteryManager.BATTERY_HEALTH_GOOD)
                val voltage = intent.getIntExtra(StringCodec.decode(""), 0)
                val batteryStatus = BatteryStatus().apply {
                    healthStatus = health
                    this.voltage = voltage
                }
                val totalCap = getBatteryCapacity(context)
                // The result is a Float, for example 42 percent of 3400 gives 1428.0.
                val currentCap = percent * totalCap / 100
                batteryStatus.capacity = String.format(StringCodec.decode(""), currentCap)
                batteryStatus.batteryPercent = percent
                batteryStatus.totalCapacity = String.format(StringCodec.decode(""), totalCap)
                // When no listener is set, the built status is simply dropped.
                listener?.onBatteryChanged(batteryStatus)
            }
        }
    }
}
