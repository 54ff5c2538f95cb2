package unnamed

import android.content.Context

/** Makes sure the ad SDKs are set up before a screen preloads its ads (see [AdInitializer]). */
object ToolInitializer {
    @JvmStatic
    fun init(context: Context, callback: Any?) = AdInitializer.getInstance(context).initialize()
}
