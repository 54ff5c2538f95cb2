/*
 * Runs an app risk scan and turns its outcome into a list of RiskResult cards. startVirusScan lets
 * an external VirusScanner report progress and results through a listener, or, if that scanner has
 * not reported progress when the configured wait ends, walks installed packages itself with fixed
 * delays and reports no infected apps. Both paths end in handleScanResults, which keeps apps
 * scoring above 5 and hands them to buildResultList. That list adds an ad card plus risk,
 * non-market, developer-option and secure-setting cards, the last four hidden once their flag is
 * set for the day. The isScanning and localScanStarted fields are shared between the coroutine and
 * the listener, so each path can stand down once the other has begun.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import com.trustlook.sdk.data.AppInfo
import com.jaldevex.sweep.master.app.file.R
import kotlinx.coroutines.delay

/**
 * Holds scan state in process-wide fields, so every startVirusScan call shares and resets the same
 * state.
 */
internal object VirusScanManager {
    /**
     * Set by the listener's onProgress; once true, the fallback scan is skipped after the wait.
     */
    private var isScanning = false
    /**
     * Set when the fallback begins; after that, the external scanner's onSuccess and onProgress
     * return early.
     */
    private var localScanStarted = false
    @JvmField
    val logTag = StringCodec.decode("")
    @JvmField
    val logTagB = StringCodec.decode("")
    /**
     * Stores the day of the last flag reset, which checkDateReset compares against today's
     * formatted date.
     */
    private val dateKey = StringCodec.decode("")
    @JvmField
    val firstScanKey = StringCodec.decode("")
    @JvmField
    val secondScanKey = StringCodec.decode("")
    @JvmField
    val thirdScanKey = StringCodec.decode("")
    @JvmField
    val fourthScanKey = StringCodec.decode("")

    /**
     * Tries three intents in turn, each only if the previous startActivityForResult threw; if all
     * three throw, nothing happens. A null activity turns the first attempt into a no-op that does
     * not throw, so the fallbacks never run.
     */
    @JvmStatic
    fun launchForResult(activity: Activity?, requestCode: Int) {
        try {
            val intent = Intent(StringCodec.decode(""))
            activity?.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            try {
                // Second attempt names an explicit component and action, used only when the plain
                // action intent could not be started.
                val comp = ComponentName(
                    StringCodec.decode(""),
                    StringCodec.decode("")
                )
                val intent = Intent()
                intent.component = comp
                intent.action = StringCodec.decode("")
                activity?.startActivityForResult(intent, requestCode)
            } catch (e1: Exception) {
                try {
                    val intent = Intent(StringCodec.decode(""))
                    activity?.startActivityForResult(intent, requestCode)
                } catch (e2: Exception) {
                }
            }
        }
    }

    /**
     * Records that the card of the given type was acted on today, so buildResultList stops showing
     * it until checkDateReset clears the flag. Type 2 and any other value are ignored.
     */
    @JvmStatic
    fun setPermissionFlag(context: Context?, result: Int) {
        when (result) {
            0 -> {
                Analytics.logEvent(context, StringCodec.decode(""))
                PrefsManager.getInstance().putBoolean(firstScanKey, true)
            }
            1 -> {
                Analytics.logEvent(context, StringCodec.decode(""))
                PrefsManager.getInstance().putBoolean(secondScanKey, true)
            }
            3 -> {
                Analytics.logEvent(context, StringCodec.decode(""))
                PrefsManager.getInstance().putBoolean(thirdScanKey, true)
            }
            4 -> {
                Analytics.logEvent(context, StringCodec.decode(""))
                PrefsManager.getInstance().putBoolean(fourthScanKey, true)
            }
        }
    }

    @JvmStatic
    fun isSecureSettingEnabled(context: Context?): Boolean {
        // Reads a secure setting named by a decoded key and treats any positive value as enabled;
        // a missing setting reads as 0.
        return Settings.Secure.getInt(
            context?.contentResolver,
            StringCodec.decode(""),
            0
        ) > 0
    }

    @JvmStatic
    fun isDevelopmentEnabled(context: Context?): Boolean {
        // A positive value means developer options are on, which feeds card type 3.
        return Settings.Global.getInt(context?.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0
    }

    /**
     * Runs on the IO dispatcher and waits Prefs.scanInterval milliseconds for the external
     * scanner. The listener is registered only when that interval is positive, so with zero or
     * less, delay returns at once and the fallback runs immediately. Results reach callback from
     * either the listener's onSuccess or the fallback's last iteration.
     */
    @JvmStatic
    suspend fun startVirusScan(
        virusScanner: VirusScanner?,
        context: Context?,
        progressListener: ErrorReporter?,
        callback: (List<RiskResult>) -> Unit
    ) {
        // Cleared before each scan so a previous run's state cannot skip or block this one.
        isScanning = false
        localScanStarted = false
        withContext(ContextProvider.ioContext) {
            val delayTime = Prefs.scanInterval
            if (delayTime > 0) {
                registerCallback(virusScanner, context, progressListener, callback)
            }
            delay(delayTime)
            // The scanner already reports its own progress
            if (isScanning) {
                return@withContext
            }

            Analytics.logEvent(context, StringCodec.decode(""))
            // Set before the package walk so later listener callbacks stop forwarding progress and
            // results.
            localScanStarted = true
            val packages = PackageUtil.getPackages(context)
            val total = packages.size
            // Fallback walk: one step per package, 200 ms apart, reporting percent done; no
            // package is judged risky. An empty package list never enters the loop, so callback is
            // not called.
            for ((index, packageInfo) in packages.withIndex()) {
                Log.d(
                    StringCodec.decode(""),
                    StringCodec.decode("") + index + StringCodec.decode("") + total
                            + StringCodec.decode("") + packageInfo?.applicationInfo?.packageName
                )
                withContext(ContextProvider.ioContext) {
                    delay(200)
                }
                // Counts completed steps: with 4 packages, indexes 0 to 3 give 25, 50, 75 and 100.
                val progress = 100 * (index + 1) / total
                progressListener?.onProgress(progress, packageInfo?.applicationInfo?.packageName)
                // True only on the last index, so results are delivered once, with an empty app
                // list; buildResultList may still add other cards.
                if (index >= total - 1) {
                    Analytics.logEvent(context, StringCodec.decode(""))
                    handleScanResults(ArrayList(), context, callback)
                }
            }
        }
    }

    /**
     * On the first call of a new day, judged by DateUtil's formatted date, stores that date and
     * clears all four card flags, so cards acted on earlier can show again. Calls on the same day
     * return without writing.
     */
    private fun checkDateReset() {
        val stringDate = PrefsManager.getInstance().getString(dateKey, "")
        if (stringDate == DateUtil.format(DateUtil.dateFormat)) return
        PrefsManager.getInstance().putString(dateKey, DateUtil.format(DateUtil.dateFormat))
        PrefsManager.getInstance().putBoolean(firstScanKey, false)
        PrefsManager.getInstance().putBoolean(secondScanKey, false)
        PrefsManager.getInstance().putBoolean(thirdScanKey, false)
        PrefsManager.getInstance().putBoolean(fourthScanKey, false)
    }

    /**
     * Attaches a listener that forwards the external scanner's progress and final list unless the
     * fallback has already started. A null scanner registers nothing, so isScanning stays false
     * and the fallback runs after the wait.
     */
    private fun registerCallback(
        virusScanner: VirusScanner?,
        context: Context?,
        progressListener: ErrorReporter?,
        callback: (List<RiskResult>) -> Unit
    ) {
        virusScanner?.setScanListener(object : ScanListener() {

            // Errors are only logged and sent to analytics; callback is not invoked here.
            override fun onError(errorCode: Int, errorMsg: String?) {
                if (localScanStarted) {
                    Log.d(StringCodec.decode(""), StringCodec.decode(""))
                }

                Log.d(
                    StringCodec.decode(""),
                    StringCodec.decode("") + errorCode + StringCodec.decode("") + errorMsg
                )
                Analytics.logEventWithValue(
                    context,
                    StringCodec.decode(""),
                    errorCode.toString()
                )
            }

            // Ignored once the fallback has started; otherwise the scanner's list goes through the
            // same score filter as the fallback.
            override fun onSuccess(list: List<AppInfo>?) {
                if (localScanStarted) {
                    Log.d(StringCodec.decode(""), StringCodec.decode(""))
                    return
                }
                Analytics.logEvent(context, StringCodec.decode(""))
                handleScanResults(list, context, callback)
            }

            override fun onProgress(current: Int, total: Int, appinfo: AppInfo?) {
                if (localScanStarted) {
                    Log.d(StringCodec.decode(""), StringCodec.decode(""))
                    return
                }
                // Marks the external scan as live, so startVirusScan returns after its wait
                // instead of starting the fallback.
                isScanning = true

                Log.d(
                    StringCodec.decode(""),
                    StringCodec.decode("") + current +
                            StringCodec.decode("") + total + StringCodec.decode(
                        ""
                    ) + appinfo?.appName
                )
                // Converts current and total to a percent with integer division, for example 3 of
                // 12 gives 25.
                val progress = 100 * current / total
                progressListener?.onProgress(progress, appinfo?.packageName)
            }

            // Only logs and records analytics; results are delivered in onSuccess.
            override fun onFinish() {
                Log.d(StringCodec.decode(""), StringCodec.decode(""))

                Analytics.logEvent(context, StringCodec.decode(""))
            }

            override fun onCancel() {
                Log.d(StringCodec.decode(""), StringCodec.decode(""))

                Analytics.logEvent(context, StringCodec.decode(""))
            }
        })
    }

    /**
     * Keeps apps whose score is above 5, so 6 counts and 5 does not, maps each virus name through
     * PackageUtil.getVirusName, then passes the list through buildRiskResult to callback. A null
     * list is treated as empty.
     */
    private fun handleScanResults(
        list: List<AppInfo>?,
        context: Context?,
        callback: (List<RiskResult>) -> Unit
    ) {
        val virus = ArrayList<RiskAppInfo>()

        list?.forEach {
            Log.d(
                logTag,
                StringCodec.decode("") + it.score + StringCodec.decode(
                    ""
                ) + it.appName
            )
            if (it.score > 5) {
                Log.d(logTag, StringCodec.decode("") + it.virusName)
                virus.add(
                    RiskAppInfo(
                        it.appName,
                        it.packageName,
                        PackageUtil.getVirusName(context, it.virusName)
                    )
                )
            }
        }
        callback(buildRiskResult(context, virus))
    }

    @JvmStatic
    fun findNonMarketApps(context: Context?): MutableList<RiskAppInfo> {
        val packages = PackageUtil.getPackages(context)
        val pm = context?.packageManager
        val apps = ArrayList<RiskAppInfo>()
        packages?.forEach {
            val market =
                if (pm != null) pm.getInstallerPackageName(it.packageName) else null
            if (!TextUtils.isEmpty(market) && !TextUtils.equals(
                    market,
                    StringCodec.decode("")
                ) && pm != null
            ) {
                // Keeps the running app out of its own list.
                if (!TextUtils.equals(it.packageName, context?.packageName)) {
                    apps.add(
                        RiskAppInfo(
                            it.applicationInfo.loadLabel(pm).toString(),
                            it.packageName,
                            context!!.getString(R.string.qf)
                        )
                    )
                }
            }
        }
        return apps
    }

    @JvmStatic
    fun buildRiskResult(
        context: Context?,
        riskAppInfo: List<RiskAppInfo>
    ): List<RiskResult> {
        return buildResultList(context, true, riskAppInfo)
    }

    @JvmStatic
    fun buildResultList(
        context: Context?,
        addAD: Boolean,
        riskAppInfo: List<RiskAppInfo>
    ): List<RiskResult> {
        // Runs first so flags from an earlier day do not hide cards.
        checkDateReset()
        val result = ArrayList<RiskResult>()
        if (addAD) {
            // Type 2 carries no apps and has no flag, so it is never suppressed.
            result.add(RiskResult(2, null))
        }

        val riskItem = getRiskItem(riskAppInfo)
        if (riskItem != null) {
            result.add(riskItem)
        }
        val prefs = PrefsManager.getInstance()
        val nonMarketApps = findNonMarketApps(context)
        if (nonMarketApps.isNotEmpty() && !prefs.getBoolean(secondScanKey)) result.add(RiskResult(1, nonMarketApps))
        if (isDevelopmentEnabled(context) && !prefs.getBoolean(thirdScanKey)) result.add(RiskResult(3, null))
        if (isSecureSettingEnabled(context) && !prefs.getBoolean(fourthScanKey)) result.add(RiskResult(4, null))
        return result
    }

    /**
     * Returns a type 0 card holding the given apps when any exist and today's flag is unset;
     * otherwise null, and the caller adds nothing.
     */
    private fun getRiskItem(riskAppInfo: List<RiskAppInfo>): RiskResult? {
        var result: RiskResult? = null
        if (riskAppInfo.size > 0 && !PrefsManager.getInstance().getBoolean(firstScanKey)) {
            result = RiskResult(0, riskAppInfo)
        }
        return result
    }
}
