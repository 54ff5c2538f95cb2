package unnamed

/** Tunable values of the app (thresholds, intervals, switches), in the settings of [PrefsManager]; 0 or off when unset, unless said. */
object Prefs {
    private val prefs get() = PrefsManager.getInstance()

    @JvmStatic fun isTrackingEnabled() = prefs.getBoolean("tracking_enabled", false)
    @JvmStatic fun isStarterEnabled() = prefs.getBoolean("starter_enabled", false)
    @JvmStatic fun isFlagOn() = prefs.getBoolean("result_flag", false)
    @JvmStatic fun isBackDisabled() = prefs.getBoolean("splash_back_disabled", false)
    @JvmStatic fun getFeedbackThreshold() = prefs.getInt("feedback_threshold", 0)
    @JvmStatic fun getInterval() = prefs.getInt("stay_interval", 0)
    @JvmStatic fun getCountLimit() = prefs.getInt("result_count_limit", 0)
    @JvmStatic fun getLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
    /** How long the security scan waits for the cloud scan to report before it goes through the apps itself. */
    @JvmStatic val scanInterval: Long get() = prefs.getLong("scan_interval", 10_000L)
}
