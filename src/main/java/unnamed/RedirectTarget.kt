package unnamed

import android.app.Activity

/** The screen that a reminder opens with its key, which then opens the feature the key names; the app sets it. */
object RedirectTarget {
    @JvmStatic
    var redirectActivity: Class<out Activity>? = null
}
