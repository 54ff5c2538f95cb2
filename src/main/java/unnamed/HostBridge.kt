package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.jaldevex.file.app.sp.ResultActivity

interface PermissionCallback {
    fun onResult()
}

/** What the optimize screen asks of the app around it: the storage permission, its events, ads and the result page. */
object HostBridge {

    interface Callback {
        fun onOptimizeStart()
        fun onActivityCreated(activity: Activity)
        fun reportEvent(event: String)
        fun requestStoragePermission(activity: Activity, callback: PermissionCallback)
        fun isLimitedModeAllowed(): Boolean
        fun onCleanFinished(activity: Activity, size: String)
        fun isAdEnabled(): Boolean
        fun handleActivityResult(requestCode: Int)
    }

    /** This app's answers: its permission flow and analytics, and its result page once the junk is cleaned. */
    private val app = object : Callback {
        override fun onOptimizeStart() = ReportUtils.report("optimize_start")

        override fun onActivityCreated(activity: Activity) = Tracker.trackPage(activity, activity.javaClass.simpleName)

        override fun reportEvent(event: String) = ReportUtils.reportEvent(event)

        override fun requestStoragePermission(activity: Activity, callback: PermissionCallback) =
            StoragePermissionHelper.requestAllFilesAccess(activity as FragmentActivity, object : StoragePermissionHelper.ResultCallback() {
                override fun onResult(success: Boolean) {
                    super.onResult(success)
                    callback.onResult()
                }
            })

        /** Without the storage permission the screen closes: there is no scan without it. */
        override fun isLimitedModeAllowed() = false

        override fun onCleanFinished(activity: Activity, size: String) =
            activity.startActivity(Intent(activity, ResultActivity::class.java).putExtra(StringDecoder.decode(""), StringDecoder.decode("")))

        override fun isAdEnabled() = true

        override fun handleActivityResult(requestCode: Int) {
            if (requestCode == 257) StoragePermissionHelper.cancelPendingCheck()
        }
    }

    @JvmStatic
    fun getCallback(): Callback = app
}
