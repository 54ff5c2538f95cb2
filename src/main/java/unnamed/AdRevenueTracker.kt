/*
 * Turns ad SDK callbacks into impression records, sends them to several reporting helpers, and
 * keeps revenue totals in SharedPrefs so it can fire threshold events. init registers a
 * ConsentCallback on AdManager. The revenue, trace and response callbacks build an ImpressionData
 * through buildImpressionData and pass it either to resolveImpression or straight to handleResult.
 * handleResult always reports the event; for SUCCESS_STATUS it also caches the impression, reports
 * its value, records revenue and notifies listener. Config values come from AdManager.getString,
 * and a per-platform boolean flag gates each ReportHelper sender. init must run first because it
 * initializes the SharedPrefs singleton that the revenue methods read.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.json.JSONObject

object AdRevenueTracker {

    /**
     * Called by handleResult with the mapped impression for each SUCCESS_STATUS result; while
     * null, nobody is notified.
     */
    var listener: ResultListener? = null

    /**
     * handleResult compares its status against this value; only a match triggers caching, revenue
     * recording and the listener.
     */
    @JvmField
    val SUCCESS_STATUS = StringDecoder.decode("")
    @JvmField
    val FAILURE_STATUS = StringDecoder.decode("")
    /**
     * These keys are read through isPlatformEnabled, which treats an unset value as true; each
     * guards one ReportHelper send path in reportEvent, reportValue, reportImpression or
     * reportRevenueAll.
     */
    @JvmField
    val PLATFORM_KEY_PRIMARY = StringDecoder.decode("")
    @JvmField
    val PLATFORM_KEY_SECONDARY = StringDecoder.decode("")
    @JvmField
    val PLATFORM_KEY_TERTIARY = StringDecoder.decode("")
    @JvmField
    val PLATFORM_KEY_QUATERNARY = StringDecoder.decode("")
    @JvmField
    val PLATFORM_KEY_QUINARY = StringDecoder.decode("")
    @JvmField
    val PLATFORM_KEY_SENARY = StringDecoder.decode("")
    @JvmField
    val PLATFORM_KEY_SEPTENARY = StringDecoder.decode("")
    @JvmField
    val LOG_TAG = StringDecoder.decode("")
    /**
     * Boolean config read by isFeatureEnabled; when true, and the impression's mSdkName matches a
     * mapped key, callbacks go through resolveImpression.
     */
    @JvmField
    val FEATURE_KEY = StringDecoder.decode("")
    /**
     * Holds a delimited list that parseThresholds splits into per-day threshold values for
     * recordRevenue.
     */
    @JvmField
    val THRESHOLDS_KEY = StringDecoder.decode("")
    /**
     * Holds the JSON read by loadConfig; when it is empty, a built-in string is parsed instead.
     */
    @JvmField
    val CONFIG_KEY = StringDecoder.decode("")
    /**
     * Prefixed to the formatted current date by dailyKey, which gives each date its own running
     * total.
     */
    @JvmField
    val DAILY_KEY_PREFIX = StringDecoder.decode("")
    /**
     * Running total used by accumulateRevenue; it is set back to 0 each time the total reaches the
     * configured threshold.
     */
    @JvmField
    val DAILY_REVENUE_KEY = StringDecoder.decode("")
    @JvmField
    val PREFS_KEY = StringDecoder.decode("")
    /**
     * Event name that reportValue sends for every successful impression that carries an eCPM.
     */
    @JvmField
    val REVENUE_EVENT_NAME = StringDecoder.decode("")
    /**
     * Event name reportImpression uses for the per-impression bundle.
     */
    @JvmField
    val IMPRESSION_EVENT_NAME = StringDecoder.decode("")

    /**
     * Uses the device's default locale; dailyKey formats the current date with it on every access.
     */
    private val DATE_FORMAT: DateFormat = SimpleDateFormat(
        StringDecoder.decode(""),
        Locale.getDefault()
    )

    /**
     * handleResult fills this on success, keyed by the impression's adUnitId; onAdClicked looks
     * entries up by placementId to report the click.
     */
    val resultCache: HashMap<String?, ImpressionData?> = HashMap()
    /**
     * resolveImpression reads entries by mPid and overwrites a consumed entry with null, so a
     * stored eCPM is applied to at most one impression.
     */
    val impressionCache: HashMap<String?, ImpressionData?> = HashMap()

    /**
     * The getter returns true, so the network-prefix early return in reportImpression is not
     * taken.
     */
    private val isTestMode: Boolean
        get() = true

    /**
     * Recomputed on every read, so revenue recorded after the formatted date changes goes under a
     * new key that starts at 0.
     */
    val dailyKey: String
        get() = DAILY_KEY_PREFIX + DATE_FORMAT.format(Date())

    /**
     * Sends one bundle with a fixed pair plus the value divided by 1000, only to the primary
     * platform and only when that platform's flag allows it; a null context sends nothing.
     */
    private fun reportValue(
        context: Context?,
        key: String,
        currentValue: Double
    ) {
        if (context == null) return
        val platformBundle = HashMap<String, Any?>()
        platformBundle[StringDecoder.decode("")] = StringDecoder.decode("")
        // Scales by 1000; for example 2.5 becomes 0.0025.
        platformBundle[StringDecoder.decode("")] = currentValue / 1000
        if (isPlatformEnabled(context, PLATFORM_KEY_PRIMARY, true)) {
            ReportHelper.sendAlwaysBundleInstance(context, key, null, platformBundle)
        }
    }

    /**
     * Adds revenue to a running total while the current time lies inside a window that starts at a
     * stored timestamp and lasts config.hours. When the total reaches config.threshold, it reports
     * the total and resets it to 0. Example: threshold 10, stored 8.0, d 3.0 gives 11.0, which is
     * at least 10, so reportValue gets 11.0 and the total becomes 0.
     */
    private fun accumulateRevenue(context: Context?, d: Double) {
        // Zero, negative and NaN revenue are ignored; the NaN check is needed because NaN passes
        // the <= comparison.
        if (d <= 0.0 || d.isNaN()) return
        val config = loadConfig(context) ?: return
        val threshold = config.threshold
        // A missing threshold parses as NaN, and NaN <= 0.0 is false, so NaN gets past this guard;
        // later newValue >= NaN is always false, so the total keeps growing and is never reported.
        if (threshold <= 0.0) return
        Log.d(
            LOG_TAG, StringDecoder.decode("") + threshold +
            StringDecoder.decode("") + SharedPrefs.getInstance().getLong(
                StringDecoder.decode(""), 0
            )
        )
        // With no stored timestamp the default 0 makes the elapsed time huge, so the else branch
        // runs. hours is multiplied in Int arithmetic, where 596 hours is the largest value whose
        // product fits. Example: 24 hours gives 86,400,000 ms.
        if (System.currentTimeMillis() - SharedPrefs.getInstance().getLong(
                StringDecoder.decode(""), 0
            ) < config.hours * 60 * 60 * 1000
        ) {
            // The stored Float is widened to Double for the sum and narrowed again at setFloat, so
            // small fractions can round.
            val newValue = SharedPrefs.getInstance().getFloat(
                DAILY_REVENUE_KEY, 0f
            ) + d
            if (newValue >= threshold) {
                reportValue(context, config.platformKey, newValue)
                SharedPrefs.getInstance().setFloat(DAILY_REVENUE_KEY, 0f)
            } else {
                SharedPrefs.getInstance().setFloat(DAILY_REVENUE_KEY, newValue.toFloat())
            }
        } else {
            Log.d(LOG_TAG, StringDecoder.decode(""))
        }
    }

    /**
     * Fills in an impression's eCPM from impressionCache, keyed by mPid. Because of the
     * constructor's positional arguments, mPid holds the network name. With an empty mPid, nothing
     * is reported.
     */
    private fun resolveImpression(
        context: Context?,
        impression: ImpressionData?
    ) {
        val pid = impression?.mPid
        if (TextUtils.isEmpty(pid)) return
        // On a hit, the cached eCPM is copied, reported with SUCCESS_STATUS and cleared
        // synchronously on the caller's thread.
        val cached = impressionCache[pid]
        if (cached != null) {
            impression?.mDoubleEcpm = cached.mDoubleEcpm
            // A null eCPM produces the text "null" through the string template.
            impression?.mEcpm = "${impression?.mDoubleEcpm}"
            handleResult(context, impression, SUCCESS_STATUS)
            impressionCache[pid] = null
        } else {
            // On a miss, the lookup moves to the IO dispatcher in the app scope so the callback
            // thread is not blocked while waiting.
            launch(
                ScopeHolder.appScope,
                Dispatchers.IO
            ) {
                // Poll up to seven times, 500 ms apart, for the matching cached impression.
                var entry: ImpressionData? = null
                // Seven lookups with a 500 ms delay after each miss, which is up to 3.5 s before
                // giving up.
                for (i in 0..6) {
                    entry = impressionCache[impression?.mPid]
                    if (entry != null) break
                    delay(500)
                }
                if (entry != null) {
                    impression?.mDoubleEcpm = entry.mDoubleEcpm
                    impression?.mEcpm = "${impression?.mDoubleEcpm}"
                    impressionCache[impression?.mPid] = null
                }
                // Runs whether or not an entry arrived; an impression that found nothing keeps the
                // eCPM it was built with.
                handleResult(
                    context,
                    impression,
                    StringDecoder.decode("")
                )
            }
        }
    }

    /**
     * Sends a one-time set of events through four ReportHelper paths with no parameters. Any
     * exception, including one from isNetworkAvailable on a null context, is swallowed.
     */
    private fun reportFirstLaunch(context: Context?) {
        try {
            // Sends only when the marker key is absent and isNetworkAvailable returns true.
            if (!SharedPrefs.getInstance().contains(StringDecoder.decode(""))
                && isNetworkAvailable(context)
            ) {
                // The marker is written before the sends, so a failed send is not retried on a
                // later call.
                SharedPrefs.getInstance().setBoolean(StringDecoder.decode(""), true)
                ReportHelper.sendAlwaysWithConstructor(context, StringDecoder.decode(""), null, null)
                ReportHelper.sendAlwaysBundleInstance(
                    context,
                    StringDecoder.decode(""), null, null
                )
                ReportHelper.sendAlwaysBundleStatic(context, StringDecoder.decode(""), null, null)
                ReportHelper.sendAlwaysMapStatic(
                    context,
                    StringDecoder.decode(""), null, null
                )
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Splits the threshold config and parses each part as a Double, keeping their order; for
     * example, a three-part value yields a list of three Doubles. An empty value gives null, and
     * so does any unparsable part, because the exception is caught and the method falls through to
     * null.
     */
    private fun parseThresholds(context: Context?): List<Double>? {
        try {
            val raw = getString(context, THRESHOLDS_KEY)
            if (!TextUtils.isEmpty(raw)) {
                val parts = raw.split(StringDecoder.decode(""))
                val result = ArrayList<Double>()
                for (part in parts) {
                    result.add(part.toDouble())
                }
                return result
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Builds an ImpressionData from any of three SDK event types; the three branches are identical
     * apart from the input type. Constructor arguments are positional, so formatted revenue lands
     * in type, the mapped type in sdkName, the network-derived key in mSdkName, the network name
     * in mPid and the network price in mDoubleEcpm. Any other input type, or any exception, gives
     * null.
     */
    private fun buildImpressionData(
        context: Context?, adUnitId: String?, impressionData: Any?
    ): ImpressionData? {
        try {
            if (impressionData is NativeAdResponse) {
                val adUnitName = impressionData.adUnitName
                val type =
                    NetworkNameResolver.mapToCanonicalKey(StringDecoder.decode(""))
                val revenue = "${AdRevenueHelper.formatValue(impressionData.revenue)}"
                val network = AdRevenueHelper.findNetwork(
                    context,
                    StringDecoder.decode(""), impressionData
                )
                // With no matching network, sdkName, networkName and both eCPM fields stay null.
                val sdkName = network?.let {
                    NetworkNameResolver.mapToCanonicalKey(
                        it.adNetwork.networkId.toString()
                    )
                }
                val networkName = network?.networkName
                val ecpmText = network?.let { "${it.price}" }
                val ecpmValue = network?.price
                // An empty placement falls back to the ad unit name.
                val placement =
                    if (TextUtils.isEmpty(impressionData.placement)) adUnitName else impressionData.placement
                return ImpressionData(
                    adUnitName,
                    adUnitId,
                    revenue,
                    type,
                    sdkName,
                    networkName,
                    ecpmValue,
                    ecpmText,
                    placement
                )
            } else if (impressionData is AdRevenueEvent) {
                val adUnitName = impressionData.adUnitName
                val type =
                    NetworkNameResolver.mapToCanonicalKey(StringDecoder.decode(""))
                val revenue = "${AdRevenueHelper.formatValue(impressionData.revenue)}"
                val network = AdRevenueHelper.findNetwork(
                    context,
                    StringDecoder.decode(""), impressionData
                )
                val sdkName = network?.let {
                    NetworkNameResolver.mapToCanonicalKey(
                        it.adNetwork.networkId.toString()
                    )
                }
                val networkName = network?.networkName
                val ecpmText = network?.let { "${it.price}" }
                val ecpmValue = network?.price
                val placement =
                    if (TextUtils.isEmpty(impressionData.placement)) adUnitName else impressionData.placement
                return ImpressionData(
                    adUnitName,
                    adUnitId,
                    revenue,
                    type,
                    sdkName,
                    networkName,
                    ecpmValue,
                    ecpmText,
                    placement
                )
            } else if (impressionData is AdEventData) {
                val adUnitName = impressionData.adUnitName
                val type =
                    NetworkNameResolver.mapToCanonicalKey(StringDecoder.decode(""))
                val revenue = "${AdRevenueHelper.formatValue(impressionData.revenue)}"
                val network = AdRevenueHelper.findNetwork(
                    context,
                    StringDecoder.decode(""), impressionData
                )
                val sdkName = network?.let {
                    NetworkNameResolver.mapToCanonicalKey(
                        it.adNetwork.networkId.toString()
                    )
                }
                val networkName = network?.networkName
                val ecpmText = network?.let { "${it.price}" }
                val ecpmValue = network?.price
                val placement =
                    if (TextUtils.isEmpty(impressionData.placement)) adUnitName else impressionData.placement
                return ImpressionData(
                    adUnitName,
                    adUnitId,
                    revenue,
                    type,
                    sdkName,
                    networkName,
                    ecpmValue,
                    ecpmText,
                    placement
                )
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * An empty raw value keeps the default. Otherwise Kotlin's toBoolean returns true only for
     * "true", ignoring case, so a value such as "yes" gives false rather than the default.
     */
    private fun getBooleanConfig(
        context: Context?,
        key: String,
        defaultValue: Boolean
    ): Boolean {
        val raw = getString(context, key)
        var result = defaultValue
        try {
            if (!TextUtils.isEmpty(raw)) result = raw.toBoolean()
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Parses the tracking JSON. Missing fields take the JSONObject defaults: hours 0, threshold
     * NaN, platformKey empty. Invalid JSON gives null, and accumulateRevenue then does nothing.
     * With hours 0 the time window is 0 ms, so accumulation never happens.
     */
    private fun loadConfig(context: Context?): TrackingConfig? {
        var raw = getString(context, CONFIG_KEY)
        if (TextUtils.isEmpty(raw)) {
            raw = StringDecoder.decode("")
        }
        Log.d(LOG_TAG, StringDecoder.decode("") + raw)
        try {
            val json = JSONObject(raw)
            val hours = json.optInt(StringDecoder.decode(""))
            val threshold = json.optDouble(StringDecoder.decode(""))
            val platformKey = json.optString(StringDecoder.decode(""))
            return TrackingConfig(hours, threshold, platformKey)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Must run before the other entry points, since it initializes SharedPrefs. Most callbacks use
     * the captured appContext; onAdShowed and onAdResponse use the context the SDK passes in.
     */
    @JvmStatic
    fun init(appContext: Context) {
        SharedPrefs.getInstance().init(appContext)
        AdManager.getInstance(appContext).savePreference(
            javaClass.name, StringDecoder.decode("")
        )
        AdManager.getInstance(appContext).setConsentCallback(object :
            ConsentCallback {
            // The event string is passed as the adUnitId, so resultCache entries for these
            // impressions are keyed by it.
            override fun onAdRevenue(
                context: Context?,
                event: String?,
                revenueEvent: AdRevenueEvent?
            ) {
                Logger.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + event
                )
                val impression = buildImpressionData(appContext, event, revenueEvent)
                // Only impressions whose mSdkName matches the mapped key wait for a cached eCPM;
                // all others are handled at once with a decoded status.
                if (isFeatureEnabled(appContext, false) && TextUtils.equals(
                        impression?.mSdkName,
                        NetworkNameResolver.mapToCanonicalKey(
                            StringDecoder.decode("")
                        )
                    )
                ) {
                    resolveImpression(appContext, impression)
                } else {
                    handleResult(
                        appContext,
                        impression,
                        StringDecoder.decode("")
                    )
                }
            }

            override fun onAdTrace(
                context: Context?,
                event: String?,
                eventData: AdEventData?
            ) {
                val impression = buildImpressionData(appContext, event, eventData)
                if (isFeatureEnabled(appContext, false) && TextUtils.equals(
                        impression?.mSdkName,
                        NetworkNameResolver.mapToCanonicalKey(
                            StringDecoder.decode("")
                        )
                    )
                ) {
                    resolveImpression(appContext, impression)
                } else {
                    handleResult(
                        appContext,
                        impression,
                        StringDecoder.decode("")
                    )
                }
            }

            // Each show retries the one-time report, which returns early once its marker exists.
            override fun onAdShowed(
                context: Context?,
                event: String?,
                adFormatCode: String?,
                adType: String?,
                params: Map<String, String>?
            ) {
                Logger.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + event
                )
                reportFirstLaunch(context)
            }

            override fun onAdLoadFailed(
                context: Context?,
                event: String?,
                placementId: String?,
                secondaryAdId: String?,
                adSourceName: String?,
                params: Map<String, String>?
            ) {
                Logger.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + event + StringDecoder.decode("") + adSourceName
                )
            }

            // Reports a click only for a placementId that matches a key already in resultCache;
            // otherwise it only logs.
            override fun onAdClicked(
                context: Context?,
                eventType: String?,
                adFormatCode: String?,
                refShowEvent: String?,
                placementId: String?,
                secondaryAdId: String?,
                params: Map<String, String>?,
                extraStatus: String?
            ) {
                Logger.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + eventType + StringDecoder.decode("") + adFormatCode + StringDecoder.decode("") + refShowEvent + StringDecoder.decode("") + placementId + StringDecoder.decode("") + secondaryAdId
                )
                val impression = resultCache[placementId] ?: return
                handleResult(appContext, impression, StringDecoder.decode(""))
            }

            override fun onAdLoaded(
                context: Context?,
                event: String?,
                adFormatCode: String?,
                adType: String?,
                params: Map<String, String>?
            ) {
                Logger.d(
                    StringDecoder.decode(""), StringDecoder.decode("") + event
                )
            }

            override fun onAdRequested(
                context: Context?,
                event: String?,
                adFormatCode: String?,
                adType: String?,
                params: Map<String, String>?
            ) {
                Logger.d(
                    StringDecoder.decode(""), StringDecoder.decode("") + event
                )
            }

            override fun onAdImpression(
                context: Context?,
                eventType: String?,
                errorEvent: String?,
                errorCode: String?,
                errorType: String?,
                refShowEvent: String?,
                params: Map<String, String>?
            ) {
                Logger.d(
                    StringDecoder.decode(""), StringDecoder.decode("") + eventType
                )
            }

            override fun onEventRecorded(
                context: Context?,
                event: String?,
                record: EventRecord?
            ) {
            }

            // The SDK-provided context can be null; in that case reportEvent returns early and
            // sends nothing.
            override fun onAdResponse(
                context: Context?,
                event: String?,
                response: NativeAdResponse?
            ) {
                Logger.d(
                    StringDecoder.decode(""), StringDecoder.decode("") + event
                )
                handleResult(
                    context, buildImpressionData(context, event, response),
                    StringDecoder.decode("")
                )
            }
        })
    }

    /**
     * Any exception from AdManager turns into an empty string, which callers treat as "unset".
     */
    fun getString(context: Context?, key: String): String {
        return try {
            AdManager.getInstance(context).getLocalValue(key)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * An empty value is replaced by a built-in fallback before toBoolean; a value other than
     * "true", in any case, gives false.
     */
    private fun isEnabledInConfig(context: Context?): Boolean {
        val raw = getString(context, StringDecoder.decode(""))
        val value = if (TextUtils.isEmpty(raw)) StringDecoder.decode("") else raw
        try {
            return value.toBoolean()
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Returns true only when the VPN-type network is connected or connecting. A null context makes
     * the non-null cast throw, which isTrackingEnabled and reportFirstLaunch catch.
     */
    private fun isNetworkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(
            StringDecoder.decode("")
        ) as ConnectivityManager
        val networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN)
        return networkInfo?.isConnectedOrConnecting ?: false
    }

    /**
     * reportEvent runs for every status. The remaining steps run only for SUCCESS_STATUS, and the
     * revenue steps also need a non-null impression and eCPM. The listener is notified even when
     * the impression is null.
     */
    private fun handleResult(
        context: Context?, impression: ImpressionData?, value: String
    ) {
        reportEvent(context, impression, value)
        if (TextUtils.equals(value, SUCCESS_STATUS)) {
            resultCache[impression?.adUnitId] = impression
            val revenue = impression?.mDoubleEcpm
            if (impression != null && revenue != null) {
                reportValue(context, REVENUE_EVENT_NAME, revenue)
                // recordRevenue receives the raw eCPM, not the value divided by 1000, so its
                // totals and thresholds use that scale.
                recordRevenue(context, revenue)
                reportImpression(context, impression)
            }
            listener?.onResult(ImpressionMapper.toMap(impression))
        }
    }

    /**
     * Builds a bundle from only the non-null impression fields and sends it under the given status
     * through up to three platforms, each gated by its own flag. A null impression sends an empty
     * bundle.
     */
    private fun reportEvent(
        context: Context?,
        impression: ImpressionData?,
        s: String
    ) {
        if (context == null) return
        val platformBundle = HashMap<String, Any?>()
        impression?.adUnitName?.let {
            platformBundle[StringDecoder.decode("")] = it
        }
        impression?.adUnitId?.let {
            platformBundle[StringDecoder.decode("")] = it
        }
        impression?.type?.let {
            platformBundle[StringDecoder.decode("")] =
                NetworkNameResolver.mapToShortKey(it)
        }
        impression?.sdkName?.let {
            platformBundle[StringDecoder.decode("")] = it
        }
        impression?.mSdkName?.let {
            platformBundle[StringDecoder.decode("")] = it
        }
        impression?.mPid?.let {
            platformBundle[StringDecoder.decode("")] = it
        }
        impression?.mEcpm?.let {
            platformBundle[StringDecoder.decode("")] = it
        }
        impression?.adPlacement?.let {
            platformBundle[StringDecoder.decode("")] = it
        }
        if (isPlatformEnabled(context, PLATFORM_KEY_PRIMARY, true)) {
            ReportHelper.sendAlwaysBundleInstance(
                context, s, null, platformBundle
            )
        }
        if (isPlatformEnabled(context, PLATFORM_KEY_QUINARY, true)) {
            ReportHelper.sendAlwaysBundleStatic(context, s, null, platformBundle)
        }
        if (isPlatformEnabled(context, PLATFORM_KEY_SEPTENARY, true)) {
            ReportHelper.sendAlwaysJsonEvent(context, s, null, platformBundle)
        }
    }

    /**
     * Sends one impression event to the senary platform. The network is resolved from mSdkName,
     * the value is divided by 1000, and any exception drops the event silently.
     */
    private fun reportImpression(
        context: Context?, impression: ImpressionData?
    ) {
        try {
            if (impression != null && isPlatformEnabled(
                    context,
                    PLATFORM_KEY_SENARY, true
                )
            ) {
                val network =
                    NetworkNameResolver.getNetworkName(impression.mSdkName)
                if (!isTestMode && network != null && network.lowercase(Locale.getDefault())
                        .startsWith(StringDecoder.decode(""))
                ) {
                    return
                }
                val platformBundle = HashMap<String, Any?>()
                val sdkName =
                    NetworkNameResolver.getNetworkName(impression.sdkName)
                platformBundle[StringDecoder.decode("")] = sdkName
                platformBundle[StringDecoder.decode("")] = network
                platformBundle[StringDecoder.decode("")] =
                    NetworkNameResolver.mapToLegacyKey(impression.type)
                // Joins the resolved sdk name and the ad unit name; for example, "X" and "Banner"
                // give "X_Banner", and a null part appears as "null".
                platformBundle[StringDecoder.decode("")] =
                    "${sdkName}_${impression.adUnitName}"
                val revenueValue = impression.mDoubleEcpm
                if (revenueValue != null) {
                    platformBundle[StringDecoder.decode("")] =
                        revenueValue / 1000
                }
                platformBundle[StringDecoder.decode("")] =
                    StringDecoder.decode("")
                ReportHelper.sendAlwaysBundleInstance(
                    context, IMPRESSION_EVENT_NAME, null, platformBundle
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the same bundle through up to five senders, each gated by its own platform flag. For
     * example, a value of 5.0 is sent as 0.005.
     */
    private fun reportRevenueAll(
        context: Context?,
        key: String,
        currentValue: Double
    ) {
        if (context == null) return
        val platformBundle = HashMap<String, Any?>()
        platformBundle[StringDecoder.decode("")] = StringDecoder.decode("")
        platformBundle[StringDecoder.decode("")] = currentValue / 1000
        if (isPlatformEnabled(context, PLATFORM_KEY_PRIMARY, true)) {
            ReportHelper.sendAlwaysBundleInstance(context, key, null, platformBundle)
        }
        if (isPlatformEnabled(context, PLATFORM_KEY_TERTIARY, true)) {
            ReportHelper.sendAlwaysWithConstructor(context, key, null, platformBundle)
        }
        if (isPlatformEnabled(context, PLATFORM_KEY_QUINARY, true)) {
            ReportHelper.sendAlwaysBundleStatic(context, key, null, platformBundle)
        }
        if (isPlatformEnabled(context, PLATFORM_KEY_SEPTENARY, true)) {
            ReportHelper.sendAlwaysJsonEvent(context, key, null, platformBundle)
        }
        if (isPlatformEnabled(context, PLATFORM_KEY_QUATERNARY, true)) {
            ReportHelper.sendAlwaysMapStatic(context, key, null, platformBundle)
        }
    }

    /**
     * True only when the config flag is true and the VPN-type network check passes; any throwable
     * gives false.
     */
    fun isTrackingEnabled(context: Context?): Boolean {
        try {
            if (isEnabledInConfig(context)) {
                return isNetworkAvailable(context)
            }
        } catch (e: Throwable) {
        }
        return false
    }

    /**
     * First feeds the time-window total in accumulateRevenue, then adds d to today's total and
     * fires reportRevenueAll for each threshold that this addition crosses. Without a parsable
     * threshold list it returns before the daily total is stored.
     */
    fun recordRevenue(context: Context?, d: Double) {
        Log.d(LOG_TAG, StringDecoder.decode(""))
        if (d <= 0.0 || d.isNaN()) return
        accumulateRevenue(context, d)
        val thresholds = parseThresholds(context) ?: return
        Log.d(LOG_TAG, StringDecoder.decode("") + thresholds)
        val key = dailyKey
        val prev = SharedPrefs.getInstance().getFloat(key, 0f)
        // Float plus Double gives a Double, which is narrowed back to Float for storage.
        val updated = (prev + d).toFloat()
        SharedPrefs.getInstance().setFloat(key, updated)
        Log.d(
            LOG_TAG, "$thresholds" + StringDecoder.decode("") + prev +
                StringDecoder.decode("") + d
        )
        var index = 0
        // Example: thresholds [1, 5, 10], prev 4.0 and d 7.0 give 11.0, which crosses index 1 and
        // index 2; index 0 does not fire because prev is already at least 1. The threshold value
        // is sent, not the total.
        for (threshold in thresholds) {
            if (prev < threshold && updated >= threshold) {
                // Indexes 0 to 3 each get their own label; index 4 and above share one label.
                val label = when (index) {
                    0 -> StringDecoder.decode("")
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    3 -> StringDecoder.decode("")
                    else -> StringDecoder.decode("")
                }
                Log.d(
                    LOG_TAG, "$index" + StringDecoder.decode("") + label +
                        StringDecoder.decode("") + d +
                        StringDecoder.decode("") + thresholds
                )
                reportRevenueAll(context, label, threshold)
            }
            index++
        }
    }

    private fun isFeatureEnabled(context: Context?, defaultValue: Boolean): Boolean {
        return getBooleanConfig(context, FEATURE_KEY, defaultValue)
    }

    private fun isPlatformEnabled(
        context: Context?,
        platFormKey: String,
        defaultValue: Boolean
    ): Boolean {
        return getBooleanConfig(context, platFormKey, defaultValue)
    }


    /**
     * mDoubleEcpm and mEcpm are mutable so that resolveImpression can fill them in after
     * construction; buildImpressionData's positional arguments decide what each field actually
     * holds.
     */
    data class ImpressionData(
        val adUnitName: String?,
        val adUnitId: String?,
        val type: String?,
        val sdkName: String?,
        val mSdkName: String?,
        val mPid: String?,
        var mDoubleEcpm: Double?,
        var mEcpm: String?,
        val adPlacement: String
    )
}
