/*
 * Holds analytics event and category names, the current app identity, and the Application used to
 * send reports. init must run first: it stores the Application and starts EventTracker, and
 * setIdentity and trackEvent later pass that Application to ReportHelper. Both reporting methods
 * build a parameter map from a name and a classified version. They then send it under the given
 * event name through three ReportHelper calls: a JSON event, an instance bundle and a static
 * bundle. classifyFunctionType turns a version string into a category by ordered substring checks.
 */
package unnamed

import android.app.Application
import java.util.Locale

object AnalyticsConfig {
    /**
     * Stays null until init runs; the reporting methods hand it to ReportHelper as is.
     */
    private var application: Application? = null

    private val keyAppName = StringDecoder.decode("")
    private val keyAppVersion = StringDecoder.decode("")
    @JvmField val eventSessionStart = StringDecoder.decode("")
    @JvmField val eventSessionEnd = StringDecoder.decode("")
    @JvmField val eventPageView = StringDecoder.decode("")
    @JvmField val eventPurchase = StringDecoder.decode("")
    @JvmField val eventError = StringDecoder.decode("")
    @JvmField val eventLogin = StringDecoder.decode("")
    @JvmField val eventLogout = StringDecoder.decode("")
    @JvmField val defaultAppName = StringDecoder.decode("")
    @JvmField val eventSignUp = StringDecoder.decode("")
    @JvmField val eventSearch = StringDecoder.decode("")

    // Categories

    @JvmField val categoryRoot = StringDecoder.decode("")
    @JvmField val categoryAudio = StringDecoder.decode("")
    @JvmField val categoryVideo = StringDecoder.decode("")
    @JvmField val categoryImage = StringDecoder.decode("")
    @JvmField val categoryText = StringDecoder.decode("")
    @JvmField val categoryBanner = StringDecoder.decode("")
    @JvmField val categoryNative = StringDecoder.decode("")
    @JvmField val categoryInterstitial = StringDecoder.decode("")
    @JvmField val categoryRewarded = StringDecoder.decode("")
    @JvmField val categoryOther = StringDecoder.decode("")
    @JvmField val categoryUnknown = StringDecoder.decode("")
    @JvmField val defaultCategory = StringDecoder.decode("")


    /**
     * Written by setIdentity and read by addCommonParams, so the common params reflect the last
     * identity set.
     */
    @JvmField var appName = StringDecoder.decode("")
    @JvmField var appVersion = StringDecoder.decode("")
    @JvmField var pageName = StringDecoder.decode("")

    /**
     * Stores the Application before starting EventTracker with it; calling init again replaces the
     * stored Application.
     */
    @JvmStatic
    fun init(app: Application) {
        application = app
        app.initialize()
    }

    /**
     * Fills the caller's map in place when one is given, so its other entries stay and the same
     * instance comes back; with null a new map is made. The name is stored raw, the version only
     * after classifyFunctionType.
     */
    @JvmStatic
    fun addCommonParams(params: HashMap<String, Any?>? = null): HashMap<String, Any?> {
        val myParams = params ?: HashMap()

        Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + appName + StringDecoder.decode("")+ appVersion)

        myParams[keyAppName] = appName
        myParams[keyAppVersion] = appVersion.classifyFunctionType()
        return myParams
    }

    /**
     * Empty arguments are swapped for defaultAppName and defaultCategory after being stored, so
     * the fields keep the fallback; the common params are then sent under sessionName.
     */
    @JvmStatic
    fun setIdentity(name: String, version: String, sessionName: String) {
        appName = name
        appVersion = version

        if (appName.isEmpty())
            appName = defaultAppName
        if (appVersion.isEmpty()) {
            appVersion = defaultCategory
        }

        val params = addCommonParams()
        application.let {
            ReportHelper.sendAlwaysJsonEvent(it, sessionName, null, params)
            ReportHelper.sendAlwaysBundleInstance(it, sessionName, null, params)
            ReportHelper.sendAlwaysBundleStatic(it, sessionName, null, params)
        }
    }

    /**
     * Unlike setIdentity, this uses the arguments directly: appName and appVersion stay untouched,
     * and an empty name or version is sent as is.
     */
    @JvmStatic
    fun trackEvent(name: String, version: String, eventName: String) {
        Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + name + StringDecoder.decode("")+ version)
        val params = HashMap<String, Any?>()
        params[keyAppName] = name
        params[keyAppVersion] = version.classifyFunctionType()

        application.let {
            ReportHelper.sendAlwaysJsonEvent(it, eventName, null, params)
            ReportHelper.sendAlwaysBundleInstance(it, eventName, null, params)
            ReportHelper.sendAlwaysBundleStatic(it, eventName, null, params)
        }
    }

    /**
     * Lowercases the string with the default locale and tests the substrings in a fixed order, so
     * the first match wins. With no match the original, not lowercased, string is returned. Null
     * input or any exception gives defaultCategory.
     */
    private fun String?.classifyFunctionType(): String? {
        try {
            var input = this
            val lowerCase = this?.lowercase(Locale.getDefault())
            Logger.i(StringDecoder.decode(""), StringDecoder.decode("") + lowerCase)

            input = when {
                lowerCase == null -> {
                    return defaultCategory
                }
                lowerCase.contains(StringDecoder.decode("")) -> categoryRoot
                lowerCase.contains(StringDecoder.decode("")) -> categoryAudio
                lowerCase.contains(StringDecoder.decode("")) -> categoryVideo
                lowerCase.contains(StringDecoder.decode("")) -> categoryImage
                lowerCase.contains(StringDecoder.decode("")) -> categoryText
                lowerCase.contains(StringDecoder.decode("")) -> categoryBanner
                lowerCase.contains(StringDecoder.decode("")) -> categoryNative
                lowerCase.contains(StringDecoder.decode("")) -> categoryInterstitial
                lowerCase.contains(StringDecoder.decode("")) -> categoryRewarded
                lowerCase.contains(StringDecoder.decode("")) -> categoryOther
                lowerCase.contains(StringDecoder.decode("")) -> categoryUnknown
                else -> input
            }
            return input
        }catch (_: Exception){}
        return defaultCategory
    }
}

/** Starts the event reporting with the application's context. */
private fun Application.initialize() {
    EventTracker.getInstance(this)
}
