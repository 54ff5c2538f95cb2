package unnamed

/**
 * One row of the security scan's results: the ad (type 2), or a risk with the apps it concerns: 0 apps with a threat,
 * 1 apps installed from outside the store, 3 developer options on, 4 the secure setting that VirusScanManager checks on.
 */
class RiskResult(private val type: Int, apps: List<RiskAppInfo>?) {
    val apps: MutableList<RiskAppInfo> = apps.orEmpty().toMutableList()

    fun type() = type
}

/** An app that a risk concerns, with what is wrong with it. */
class RiskAppInfo(val name: String?, val packageName: String?, val description: String?)
