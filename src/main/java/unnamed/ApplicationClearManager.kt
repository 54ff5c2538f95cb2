/*
 * Finds files that belong to a fixed set of known apps and offers actions on them.
 * addInstalledApps keeps only the apps whose package is installed and turns each one into a
 * CleanItem. loadAppClearData builds candidate folders for one app key and walks each folder with
 * scanDirectory on the IO dispatcher, while categorizeFile sorts every file into a map from
 * category string to a list of ChildItem. summarizeCategory totals one category of that map, and
 * deleteFile, openFile and showSimilarPhotoDetail act on single files. The lookup maps and sets
 * are built once with the object and shared by every caller, but each load builds a fresh result
 * map.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.jaldevex.file.app.appspecialoptimize.activity.TCApplicationClearActivity
import com.jaldevex.file.app.dupicatephoto.TCSimilarPhotoDetailActivity
import com.jaldevex.file.data.largefile.base.BaseLargeFile
import com.jaldevex.sweep.master.app.file.R
import java.io.File
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ApplicationClearManager {

    /**
     * These are public folder path constants. tempFolderPath and backupFolderPath also act as app
     * keys: getAppCandidatePaths compares against them to add one extra folder.
     */
    @JvmField
    val cacheFolderPath = StringDecoder.decode("")
    @JvmField
    val dataFolderPath = StringDecoder.decode("")
    @JvmField
    val thumbnailFolderPath = StringDecoder.decode("")
    @JvmField
    val downloadFolderPath = StringDecoder.decode("")
    @JvmField
    val moviesFolderPath = StringDecoder.decode("")
    @JvmField
    val musicFolderPath = StringDecoder.decode("")
    @JvmField
    val galleryFolderPath = StringDecoder.decode("")
    @JvmField
    val documentsFolderPath = StringDecoder.decode("")
    @JvmField
    val backupFolderPath = StringDecoder.decode("")
    @JvmField
    val tempFolderPath = StringDecoder.decode("")

    /**
     * Maps each app key to a package name. addInstalledApps checks the value for installation, and
     * getAppCandidatePaths uses it as a folder name. Every key must also exist in appNameResIds
     * and appIconResIds, or the !! lookups throw and that app is silently left out.
     */
    private val appPackageNames = hashMapOf(
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode("")
    )

    private val appNameResIds = hashMapOf(
        StringDecoder.decode("") to R.string.s5,
        StringDecoder.decode("") to R.string.i8,
        StringDecoder.decode("") to R.string.jm,
        StringDecoder.decode("") to R.string.s_,
        StringDecoder.decode("") to R.string.kf,
        StringDecoder.decode("") to R.string.r4,
        StringDecoder.decode("") to R.string.ru,
        StringDecoder.decode("") to R.string.rp,
        StringDecoder.decode("") to R.string.k4,
        StringDecoder.decode("") to R.string.s6
    )

    private val appIconResIds = hashMapOf(
        StringDecoder.decode("") to R.drawable.o3,
        StringDecoder.decode("") to R.drawable.lm,
        StringDecoder.decode("") to R.drawable.m8,
        StringDecoder.decode("") to R.drawable.o6,
        StringDecoder.decode("") to R.drawable.mf,
        StringDecoder.decode("") to R.drawable.ny,
        StringDecoder.decode("") to R.drawable.o1,
        StringDecoder.decode("") to R.drawable.nz,
        StringDecoder.decode("") to R.drawable.me,
        StringDecoder.decode("") to R.drawable.o4
    )

    /**
     * Each entry is compared against the last path segment of a scanned file by whole-segment
     * equality, not by prefix or suffix.
     */
    private val thumbnailPathList = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    /**
     * The HashSet copy makes the contains check constant-time, and that check runs for every file
     * in the walk.
     */
    private val thumbnailPathSet = HashSet(thumbnailPathList)

    private val apkPathList = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    private val apkPathSet = HashSet(apkPathList)

    private val logPathList = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    private val logPathSet = HashSet(logPathList)

    private val adPathList = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    private val adPathSet = HashSet(adPathList)

    private val fileMimeTypes = mapOf(
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode("")
    )

    /**
     * Category strings are the keys of the scan result map and are also stored on each ChildItem.
     * The getters at the bottom expose them so callers can read the map.
     */
    private val defaultCategory = StringDecoder.decode("")
    private val apkCategory = StringDecoder.decode("")
    private val thumbnailCategory = StringDecoder.decode("")
    private val adCategory = StringDecoder.decode("")
    private val logCategory = StringDecoder.decode("")
    /**
     * The root has depth 0, so directories at depths 0 through 6 are listed. A directory reached
     * at depth 7 returns at once, and its files are never seen.
     */
    private val maxScanDepth = 6

    private var cacheFolderName = StringDecoder.decode("")
    private var dataFolderName = StringDecoder.decode("")
    private var mediaFolderName = StringDecoder.decode("")
    private val dataDirectoryName = StringDecoder.decode("")

    // Walks the folder tree up to maxScanDepth levels and sorts every file into a category.
    private fun scanDirectory(
        root: File,
        depth: Int,
        result: HashMap<String, MutableList<ChildItem>>) {
        if (!root.exists() || depth > maxScanDepth) return
        // listFiles returns null for a directory that cannot be read, which quietly ends that
        // branch.
        val children = root.listFiles() ?: return
        if (children.isEmpty()) return

        children.forEach { child ->
            if (child.isFile) {
                categorizeFile(child, result)
            } else {
                // Anything that is not a regular file is recursed into. The exists check and a
                // null from listFiles end that call for entries that cannot be listed.
                scanDirectory(child, depth + 1, result)
            }
        }
    }

    @JvmStatic
    fun listInstalledApps(context: Context): List<CleanItem> {
        // Starts from an empty list, so the result holds only the known apps that are installed.
        val apps = arrayListOf<CleanItem>()
        addInstalledApps(context, apps)
        return apps
    }

    @JvmStatic
    fun addInstalledApps(context: Context, apps: MutableList<CleanItem>): List<CleanItem> {
        val packageManager = context.packageManager
        // Iteration follows HashMap order, not declaration order, so the order of the returned
        // items is not fixed.
        appPackageNames.forEach {
            if (ActivityUtils.isPackageInstalled(it.value, packageManager)) {
                // A missing name or icon entry, or a failing getString, drops only that one app.
                try {
                    apps.add(
                        CleanItem(
                            it.key,
                            context.getString(appNameResIds[it.key]!!),
                            appIconResIds[it.key]!!,
                            TCApplicationClearActivity::class.java
                        )
                    )
                } catch (_: Exception) {
                }
            }
        }

        // Returns the same list that was passed in, so callers can either append to their own list
        // or use the return value.
        return apps
    }

    // Returns the part after the last separator, or an empty string when there is none.
    private fun getFileName(uriString: String?): String {
        // When no separator is found, the index is -1 and the result is empty. A path that ends
        // with the separator also yields an empty string.
        val index = uriString?.lastIndexOf(StringDecoder.decode("")) ?: -1
        return if (uriString != null && index != -1) {
            uriString.substring(index + 1)
        } else ""
    }

    private fun getFileUri(file: File, context: Context): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.packageName + StringDecoder.decode(""),
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    private fun getAppCandidatePaths(appName: String): List<String> {
        // An unknown app key gives an empty list, so loadAppClearData returns an empty map for it.
        val dataFolder = appPackageNames[appName]?: return mutableListOf()
        val sdcardFolder = Environment.getExternalStorageDirectory().absoluteFile
        return mutableListOf<String>().apply {
            // The first path uses the package name, and the others join the storage root with the
            // app key itself. Folders that do not exist stop at scanDirectory's exists check, so
            // extra guesses only cost that check.
            add("${sdcardFolder}${StringDecoder.decode("")}$dataFolder")
            add("$sdcardFolder/${appName}")
            add("${sdcardFolder}${StringDecoder.decode("")}${appName}")
            add("${sdcardFolder}${StringDecoder.decode("")}${appName}")
            add("${sdcardFolder}${StringDecoder.decode("")}${appName}")
            add("${sdcardFolder}${StringDecoder.decode("")}${appName}")
            // Only these two app keys get one additional fixed folder. TextUtils.equals compares
            // the contents and accepts nulls.
            if (TextUtils.equals(appName, tempFolderPath)) {
                add("$sdcardFolder${StringDecoder.decode("")}")
            }
            if (TextUtils.equals(appName, backupFolderPath)) {
                add("$sdcardFolder${StringDecoder.decode("")}")
            }
        }
    }

    private fun categorizeFile(file: File, result: HashMap<String, MutableList<ChildItem>>) {
        // This segment is also stored as ChildItem.lastSegment, and openFile later uses it as the
        // key into BaseLargeFile.mimeTypes.
        val lastSegment = getFileName(file.absolutePath)
        val category =
            when {
                thumbnailPathSet.contains(lastSegment) -> thumbnailCategory
                apkPathSet.contains(lastSegment) -> apkCategory
                logPathSet.contains(lastSegment) -> logCategory
                adPathSet.contains(lastSegment) -> adCategory
                file.name.endsWith(StringDecoder.decode("")) -> ""
                else -> defaultCategory
            }
        // An empty category means the file is skipped.
        if (TextUtils.isEmpty(category)) return

        // Reuses the existing list for this category or starts a new one. Storing it back below is
        // what registers a newly created list in the map.
        val folder = result[category] ?: arrayListOf()
        folder.add(
            ChildItem(
                category,
                file.absolutePath,
                file.name,
                file.length(),
                file.lastModified(),
                lastSegment,
                false
            )
        )
        result[category] = folder
    }

    /**
     * Only an existing regular file can be deleted. A directory, a missing path or a failed delete
     * all return false. The caller must remove the entry from its own lists.
     */
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return file.exists() && file.isFile && file.delete()
    }

    fun summarizeCategory(type: String, totalData: HashMap<String, MutableList<ChildItem>>?): CategorySummary {
        // The loop visits every entry, but only the key equal to type contributes, so the effect
        // is a single lookup. For example, a list with sizes 100 and 250 gives
        // CategorySummary(350, 2). A missing type or a null map gives CategorySummary(0, 0).
        val results = hashMapOf<String, CategorySummary>()
        totalData?.onEach { entry ->
            if (TextUtils.equals(entry.key, type)) {
                var totalSize = 0L
                entry.value.onEach { totalSize += it.size }
                results[type] = CategorySummary(totalSize, entry.value.size)
            }
        }

        return results[type] ?: CategorySummary(0L, 0)
    }

    fun openFile(context: Context, item: ChildItem) {
        // A fallback type is used when the file's segment has no entry in the shared MIME table.
        val mimeType = BaseLargeFile.mimeTypes[item.lastSegment] ?: StringDecoder.decode("")
        val data = getFileUri(File(item.path), context)
        val intent = Intent(StringDecoder.decode(""))
        // The read grant lets the receiving app open the content URI produced by getFileUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(data, mimeType)
        // Failures such as ActivityNotFoundException, raised when no installed app handles the
        // intent, are swallowed, so the call does nothing.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    fun showSimilarPhotoDetail(context: Context, pathname: String) {
        val intent = Intent(context, TCSimilarPhotoDetailActivity::class.java)
        // The path travels as a string extra, under the key the detail activity reads.
        intent.putExtra(StringDecoder.decode(""), pathname)
        context.startActivity(intent)
    }

    /**
     * All candidate folders fill one shared map, so categories from different folders merge.
     * Nothing removes duplicates, so a file reached through two candidate paths is listed twice.
     * The map is returned only after withContext finishes, so the caller always gets the complete
     * scan, and the disk walk stays off the caller's thread.
     */
    suspend fun loadAppClearData(type: String): HashMap<String, MutableList<ChildItem>> {
        val results = hashMapOf<String, MutableList<ChildItem>>()
        withContext(Dispatchers.IO) {
            getAppCandidatePaths(type).onEach { path ->
                scanDirectory(File(path), 0, results)
            }
        }

        return results
    }

    fun getLogCategory(): String = logCategory

    fun getAdCategory(): String = adCategory

    fun getApkCategory(): String = apkCategory

    fun getDefaultCategory(): String = defaultCategory

    fun getThumbnailCategory(): String = thumbnailCategory

    fun getDataDirectoryName(): String = dataDirectoryName
}
