package unnamed

import android.content.Context
import com.android.report.common.Network
import java.util.Locale

/** The network that served an impression: its id in the network table, its name and the impression's value. */
class ImpressionNetwork(val adNetwork: AdNetwork, val networkName: String?, val price: Double)

class AdNetwork(val networkId: Int)

/** Reads an impression's revenue record: its value as reported, and the network that served it. */
object AdRevenueHelper {

    @JvmStatic
    fun formatValue(revenue: Double): String = String.format(Locale.ENGLISH, "%.6f", revenue)

    @JvmStatic
    fun findNetwork(context: Context?, key: String?, record: EventRecord?): ImpressionNetwork? {
        if (record == null) return null
        val network = Network.values().firstOrNull { it.networkName.equals(record.platform, ignoreCase = true) }
        return ImpressionNetwork(AdNetwork(network?.ordinal ?: -1), record.platform, record.value)
    }
}
