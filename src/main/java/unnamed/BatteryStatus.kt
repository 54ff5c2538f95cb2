/*
 * Holds a mutable battery snapshot of health, voltage, two capacity strings and a charge
 * percentage, each with a default value.
 */
package unnamed

import android.os.BatteryManager

data class BatteryStatus(var healthStatus: Int = BatteryManager.BATTERY_HEALTH_GOOD,
                         var voltage: Int = 20,
                         var capacity: String = StringDecoder.decode(""),
                         var totalCapacity: String = StringDecoder.decode(""),
                         var batteryPercent: Int = 100)
