package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import com.jaldevex.sweep.master.app.file.R

/** The installed apps, for the security scan, and the name under which a threat found in one is shown. */
object PackageUtil {
    fun getPackages(context: Context?): List<PackageInfo> =
        context?.packageManager?.getInstalledPackages(0) ?: emptyList()

    fun getVirusName(context: Context?, virusName: String?): String =
        if (virusName.isNullOrEmpty()) context?.getString(R.string.risk_threat_unnamed).orEmpty() else virusName
}
