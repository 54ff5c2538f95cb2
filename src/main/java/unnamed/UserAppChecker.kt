/*
 * Answers package queries through the package manager: whether a package counts as a user app,
 * opening a package's settings screen, and listing the user packages that resolve an intent.
 * isUserApp and getRunningPackageList apply the same flag test to a package's ApplicationInfo.
 * Every method swallows its exceptions, so a failure shows only as a false result, no screen, or a
 * shorter list.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import kotlinx.coroutines.Dispatchers

object UserAppChecker {
    /**
     * Resolves activities that match the intent within pkgName and tests the package of the first
     * match. An empty match list makes the indexing throw, which is caught, so the result is
     * false, as it is for any other failure.
     */
    fun isUserApp(ctx: Context, pkgName: String?): Boolean {
        var result = false
        try {
            val pm: PackageManager = ctx.getPackageManager()
            val intent = Intent(StringDecoder.decode(""))
            intent.addCategory(StringDecoder.decode(""))
            intent.setPackage(pkgName)
            val resolveInfos = pm.queryIntentActivities(intent, 0)
            val info = resolveInfos[0]
            val packageInfo = pm.getPackageInfo(info.activityInfo.packageName, 0)
            val appInfo = packageInfo.applicationInfo
            // only apps that are neither system (1), stopped (0x200000) nor persistent (8)
            result =
                if (((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) ==0) and ((appInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0) and ((appInfo.flags and ApplicationInfo.FLAG_PERSISTENT) == 0)) true else false
        } catch (e: Exception) {
        }
        return result
    }

    fun openAppSettings(ctx: Context, pkgName: String) {
        try {
            // Builds a data URI from the decoded scheme and the package name. NEW_TASK allows
            // starting from a context that is not an activity, and NO_HISTORY keeps the screen off
            // the back stack once it is left.
            val intent = Intent(StringDecoder.decode(""))
            val uri: Uri = Uri.fromParts(StringDecoder.decode(""), pkgName, null)
            intent.setData(uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * Queries every matching activity on the IO dispatcher and keeps each package that passes the
     * flag test. It skips this app's own package and any package already added, so a package with
     * several matching activities appears once.
     */
    suspend fun getRunningPackageList(ctx: Context): MutableList<PackageInfo> =
        withContext(Dispatchers.IO) {
            val resultPkgList: MutableList<PackageInfo> =
                arrayListOf()
            try {
                val intent = Intent(StringDecoder.decode(""))
                intent.addCategory(StringDecoder.decode(""))
                val pm = ctx.getPackageManager()
                val processName =
                    pm.queryIntentActivities(intent, 0)
                // keeps the last known package name when an entry is null
                var processNameStr = ""
                for (info in processName) {
                    if (info != null) processNameStr =
                        info.activityInfo.packageName
                    try {
                        // A failed lookup drops only this entry; if the query itself fails, the
                        // outer catch returns whatever was collected so far.
                        val packageInfo = pm.getPackageInfo(processNameStr, 0)
                        val appInfo = packageInfo.applicationInfo
                        val isUserApp =
                            (((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0)
                                    and ((appInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0) and ((appInfo.flags and ApplicationInfo.FLAG_PERSISTENT) == 0))
                        if (!isUserApp || TextUtils.equals(packageInfo.packageName, ctx.getPackageName())
                            || resultPkgList.any { it.packageName == packageInfo.packageName }) continue
                        resultPkgList.add(packageInfo)
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
            resultPkgList
        }
}
