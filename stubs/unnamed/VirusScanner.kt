package unnamed

import android.content.Context
import com.trustlook.sdk.data.AppInfo
import com.trustlook.sdk.data.Region

/**
 * Stand-in for TrustLook's cloud-scan client (com.trustlook.sdk, not served here), which the app knows under this name.
 * Its cloud can't be reached: given a listener, it goes through the installed apps, reporting each one scanned, and
 * ends with no threat found (no app gets a risk score).
 */
class VirusScanner private constructor(private val context: Context) {

    fun setScanListener(listener: ScanListener) {
        Thread {
            val pm = context.packageManager
            val packages = pm.getInstalledPackages(0)
            val apps = ArrayList<AppInfo>()
            for ((index, info) in packages.withIndex()) {
                val app = AppInfo(info.packageName, info.applicationInfo?.loadLabel(pm)?.toString())
                apps.add(app)
                listener.onProgress(index + 1, packages.size, app)
            }
            listener.onSuccess(apps)
            listener.onFinish()
        }.start()
    }

    /** The region and timeouts are those of the cloud, which the stand-in never calls. */
    class Builder(private val context: Context) {
        fun setRegion(region: Region) = this

        fun setConnectTimeout(millis: Int) = this

        fun setReadTimeout(millis: Int) = this

        fun build() = VirusScanner(context.applicationContext)
    }
}

/** Stand-in for the TrustLook cloud scan's listener: progress per app, the verdicts, the end, errors. */
open class ScanListener {
    open fun onProgress(current: Int, total: Int, appinfo: AppInfo?) {}

    open fun onSuccess(list: List<AppInfo>?) {}

    open fun onFinish() {}

    open fun onError(errorCode: Int, errorMsg: String?) {}

    open fun onCancel() {}
}
