/*
 * Connects the Yahoo ads SDK to Flurry Analytics. h starts a Flurry session from the stored API
 * key, sets the log level, pushes CCPA and GDPR state, then subscribes five receivers to EventBus
 * topics. The receivers forward impressions and clicks as Flurry events and react to log-level,
 * privacy and configuration changes. fetchPublisherData runs in the background and reschedules
 * itself after passthroughTtl. pendingTask holds the latest scheduled run so that a TTL change can
 * cancel it.
 */
package unnamed

import android.content.Context
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryConsent
import com.flurry.android.FlurryEvent
import com.yahoo.ads.CcpaPolicy
import com.yahoo.ads.EventBus
import com.yahoo.ads.EventReceiver
import com.yahoo.ads.GdprPolicy
import com.yahoo.ads.Logger
import com.yahoo.ads.PublisherData
import com.yahoo.ads.ThreadUtils
import com.yahoo.ads.YASAds
import com.yahoo.ads.d
import com.yahoo.ads.m
import java.net.URI
import java.net.URL

class FlurryAnalyticsPlugin(
    private val context: Context
) : m(
    context,
    "com.yahoo.audiences",
    "Yahoo Audiences Plugin",
    "1.2.1",
    "1.2.1-ea80de4",
    "Yahoo",
    defaultUri,
    defaultUrl,
    1
) {
    private val logger = Logger.getInstance(FlurryAnalyticsPlugin::class.java)

    /**
     * Only the latest scheduled refetch is kept: each run overwrites it, and a TTL change cancels
     * it before fetching anew.
     */
    private var pendingTask: ThreadUtils.ScheduledTask? = null

    /**
     * Ignores the action and payload and logs AD_IMPRESSION with no parameters; the click receiver
     * below does the same with AD_CLICK.
     */
    private val flurryImpressionListener = object : EventReceiver() {
        override fun onEvent(action: String?, eventData: Any?) {
            val event = FlurryEvent.AD_IMPRESSION
            FlurryAgent.logEvent(event, null)

            if (Logger.i(3)) {
                logger.l1ili1l1il1il1il1i("Flurry Analytics event logged: $event")
            }
        }
    }

    private val flurryClickListener = object : EventReceiver() {
        override fun onEvent(action: String?, eventData: Any?) {
            val event = FlurryEvent.AD_CLICK
            FlurryAgent.logEvent(event, null)

            if (Logger.i(3)) {
                logger.l1ili1l1il1il1il1i("Flurry Analytics event logged: $event")
            }
        }
    }

    private val logLevelListener = object : EventReceiver() {
        override fun onEvent(action: String?, eventData: Any?) {
            // Payloads of any other type are ignored, so the log level changes only when the event
            // carries this type.
            if (eventData is Logger.l1ili1l1il1il1il1i) {
                if (Logger.i(3)) {
                    logger.l1ili1l1il1il1il1i("Flurry Analytics log level change: ${Logger.m(eventData.l1ili1l1il1il1il1i)}")
                }
                setFlurryLogLevel(eventData.l1ili1l1il1il1il1i)
            }
        }
    }
    private val privacyListener = object : EventReceiver() {
        // The payload is not read: any privacy event re-applies both CCPA and GDPR state.
        override fun onEvent(action: String?, eventData: Any?) {
            if (Logger.i(3)) {
                logger.l1ili1l1il1il1il1i("Flurry Analytics data privacy changed")
            }
            updatePrivacySettings()
        }
    }

    private val configListener = object : EventReceiver() {
        override fun onEvent(action: String?, eventData: Any?) {
            // Compares the payload's l1ili1l1il1il1il1i field with a namespace constant and its a
            // field with a key constant, while b carries the value. Pairs matching none of the
            // four branches are ignored.
            if (eventData is d.l1ili1l1il1il1il1i) {
                if (FLURRY_SETTINGS_NAMESPACE == eventData.l1ili1l1il1il1il1i && FLURRY_SETTING_API_KEY == eventData.a) {
                    if (Logger.i(3)) {
                        logger.l1ili1l1il1il1il1i("Flurry Analytics api key change: ${eventData.b}")
                    }
                    // The cast needs b to be a non-null String; any other value throws here.
                    startFlurrySession(eventData.b as String)
                } else if (SDK_CORE_SETTINGS_NAMESPACE == eventData.l1ili1l1il1il1il1i && SDK_CORE_SETTING_GDPR_APPLIES == eventData.a) {
                    if (Logger.i(3)) {
                        logger.l1ili1l1il1il1il1i("GDPR Applies change: ${eventData.b}")
                    }
                    updateGdprConsent()
                } else if (SDK_CORE_SETTINGS_NAMESPACE == eventData.l1ili1l1il1il1il1i && SDK_CORE_SETTING_CCPA_APPLIES == eventData.a) {
                    if (Logger.i(3)) {
                        logger.l1ili1l1il1il1il1i("CCPA Applies change: ${eventData.b}")
                    }
                    updateCcpaOptOut()
                } else if (SDK_CORE_SETTINGS_NAMESPACE == eventData.l1ili1l1il1il1il1i && SDK_CORE_SETTING_PASSTHROUGH_PUBLISHER_TTL == eventData.a) {
                    if (Logger.i(3)) {
                        logger.l1ili1l1il1il1il1i("Flurry Passthrough TTL change: ${eventData.b}")
                    }
                    // Cancelling first lets the next refetch use the new TTL. If no session is
                    // active, fetchPublisherData returns early and nothing is rescheduled.
                    pendingTask?.cancel()
                    fetchPublisherData()
                }
            }
        }
    }

    /**
     * An empty key or an already active session skips the build, so a new key does not replace the
     * key of a running session. In every case fetchPublisherData runs afterwards, and it does
     * nothing without an active session.
     */
    private fun startFlurrySession(apiKey: String?) {
        when {
            StringUtils.isEmpty(apiKey) -> {
                logger.b("Flurry Analytics not initialized. Flurry api key not found.")
            }

            FlurryAgent.isSessionActive() -> {
                logger.n("Flurry Analytics session already started")
            }

            else -> {
                if (Logger.i(3)) {
                    logger.l1ili1l1il1il1il1i("Flurry Analytics api key is set to $apiKey")
                }

                FlurryAgent.Builder().build(context, apiKey!!)
                FlurryAgent.addOrigin("yas", YASAds.getSDKInfo().l1ili1l1il1il1il1i())
            }
        }

        // refresh publisher data on every start
        fetchPublisherData()
    }

    private fun updateCcpaOptOut() {
        val ccpaAppliesValue = d.a(SDK_CORE_SETTINGS_NAMESPACE, SDK_CORE_SETTING_CCPA_APPLIES, false)
        val ccpaPolicy = YASAds.m("ccpa") as? CcpaPolicy
        val usPrivacyString = ccpaPolicy != null && !StringUtils.isEmpty(ccpaPolicy.consentString())

        // Opt-out is true if d.a returns true for the CCPA-applies key or a non-empty CCPA consent
        // string exists. With d.a false and no CcpaPolicy, it is false.
        val dataSaleOptOut = ccpaAppliesValue || usPrivacyString
        FlurryAgent.setDataSaleOptOut(dataSaleOptOut)
        if (Logger.i(3)) {
            logger.l1ili1l1il1il1il1i("Flurry Analytics dataSaleOptOutCCPA is set to $dataSaleOptOut")
        }
    }

    private fun updateGdprConsent() {
        // Null consents are passed on when no GDPR policy or consent string exists.
        val gdprConsents = buildConsentStrings()
        val gdprApplies = d.a(SDK_CORE_SETTINGS_NAMESPACE, SDK_CORE_SETTING_GDPR_APPLIES, false)
        FlurryAgent.updateFlurryConsent(FlurryConsent(gdprApplies, gdprConsents))

        if (Logger.i(3)) {
            logger.l1ili1l1il1il1il1i("Flurry Analytics isGdprScope is set to $gdprApplies")
            logger.l1ili1l1il1il1il1i("Flurry Analytics consentStrings is set to $gdprConsents")
        }
    }

    private fun updatePrivacySettings() {
        updateCcpaOptOut()
        updateGdprConsent()
    }

    private fun setFlurryLogLevel(logLevel: Int) {
        // Logging is switched on every time, whatever level is then applied.
        FlurryAgent.setLogEnabled(true)
        FlurryAgent.setLogLevel(logLevel)

        if (Logger.i(3)) {
            logger.l1ili1l1il1il1il1i("Flurry Analytics LogLevel: ${Logger.m(logLevel)}")
        }
    }

    /**
     * Each access calls d.g again; nothing is cached here.
     */
    private val apiKey: String?
        get() = d.g(FLURRY_SETTINGS_NAMESPACE, FLURRY_SETTING_API_KEY, null)

    /**
     * Yields either null or a single entry keyed by GDPR_CONSENT_KEY.
     */
    private fun buildConsentStrings(): Map<String, String>? {
        val gdprConsent = YASAds.m("gdpr") as? GdprPolicy
        return if (gdprConsent == null || StringUtils.isEmpty(gdprConsent.consentString())) {
            null
        } else {
            mapOf(GDPR_CONSENT_KEY to gdprConsent.consentString())
        }
    }

    private fun fetchPublisherData() {
        if (!FlurryAgent.isSessionActive()) {
            return
        }

        // fetch the latest publisher data in the background and store it
        ThreadUtils.runAsync(object : Runnable {
            override fun run() {
                val publisherData = PublisherData.instance
                publisherData.refresh()
                val publisherDataMap = publisherData.getData()

                // update and save
                d.o(
                    publisherDataMap,
                    FLURRY_SETTINGS_NAMESPACE,
                    FLURRY_SETTING_PUBLISHER_DATA,
                    null
                )
                if (Logger.i(3)) {
                    logger.l1ili1l1il1il1il1i("Flurry Analytics publisher data fetched: $publisherDataMap")
                }
                // schedule again
                pendingTask = scheduleWorkerTask(this)
            }
        })
    }

    /**
     * Passes 12 × 60 × 60 × 1000 = 43,200,000 as the last argument of d.c; the result is the delay
     * scheduleWorkerTask uses between fetches.
     */
    val passthroughTtl: Int
        get() = d.c(SDK_CORE_SETTINGS_NAMESPACE, SDK_CORE_SETTING_PASSTHROUGH_PUBLISHER_TTL, 12 * 60 * 60 * 1000)

    /**
     * The session starts first so its fetchPublisherData call can see an active session. Receivers
     * are subscribed last, so events posted earlier are not forwarded.
     */
    override fun h() {
        logger.l1ili1l1il1il1il1i("Flurry Analytics plugin enabled")

        startFlurrySession(apiKey)
        setFlurryLogLevel(Logger.f())
        updatePrivacySettings()

        logger.l1ili1l1il1il1il1i("Registering event receivers")
        EventBus.subscribe(flurryImpressionListener, "com.yahoo.ads.impression")
        EventBus.subscribe(flurryClickListener, "com.yahoo.ads.click")
        EventBus.subscribe(logLevelListener, "com.yahoo.ads.loglevel.change")
        EventBus.subscribe(privacyListener, "com.yahoo.ads.dataprivacy.change")
        EventBus.subscribe(configListener, "com.yahoo.ads.configuration.change")
    }

    override fun i(): Boolean {
        return true
    }

    private fun scheduleWorkerTask(runnable: Runnable): ThreadUtils.ScheduledTask {
        // The Int TTL widens to Long without loss, and the same Runnable is handed over each time.
        return ThreadUtils.runOnWorkerThread(runnable, passthroughTtl.toLong())
    }

    companion object {
        /**
         * Namespace and key pairs compared in configListener and passed to d's methods;
         * GDPR_CONSENT_KEY is the only key in the consent map.
         */
        private const val FLURRY_SETTINGS_NAMESPACE = "com.yahoo.ads.flurry.analytics"
        private const val FLURRY_SETTING_API_KEY = "flurryApiKey"
        private const val FLURRY_SETTING_PUBLISHER_DATA = "flurryPublisherDataKey"
        private const val SDK_CORE_SETTINGS_NAMESPACE = "com.yahoo.ads.core"
        private const val SDK_CORE_SETTING_PASSTHROUGH_PUBLISHER_TTL = "flurryPublisherPassthroughTtl"
        private const val SDK_CORE_SETTING_GDPR_APPLIES = "gdprApplies"
        private const val SDK_CORE_SETTING_CCPA_APPLIES = "ccpaApplies"
        private const val GDPR_CONSENT_KEY = "iab"
        /**
         * Both null, handed to the superclass constructor.
         */
        private val defaultUri: URI? = null
        private val defaultUrl: URL? = null
    }
}
