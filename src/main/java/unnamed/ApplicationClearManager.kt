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

    @JvmField
    val cacheFolderPath = gn4.l1ili1l1il1il1il1i("")
    @JvmField
    val dataFolderPath = gn4.l1ili1l1il1il1il1i("")
    @JvmField
    val thumbnailFolderPath = gn4.l1ili1l1il1il1il1i("")
    @JvmField
    val downloadFolderPath = gn4.l1ili1l1il1il1il1i("")
    @JvmField
    val moviesFolderPath = gn4.l1ili1l1il1il1il1i("")
    @JvmField
    val musicFolderPath = gn4.l1ili1l1il1il1il1i("")
    @JvmField
    val galleryFolderPath = gn4.l1ili1l1il1il1il1i("")
    @JvmField
    val documentsFolderPath = gn4.l1ili1l1il1il1il1i("")
    @JvmField
    val backupFolderPath = gn4.l1ili1l1il1il1il1i("")
    @JvmField
    val tempFolderPath = gn4.l1ili1l1il1il1il1i("")

    private val appPackageNames = hashMapOf(
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i("")
    )

    private val appNameResIds = hashMapOf(
        gn4.l1ili1l1il1il1il1i("") to R.string.s5,
        gn4.l1ili1l1il1il1il1i("") to R.string.i8,
        gn4.l1ili1l1il1il1il1i("") to R.string.jm,
        gn4.l1ili1l1il1il1il1i("") to R.string.s_,
        gn4.l1ili1l1il1il1il1i("") to R.string.kf,
        gn4.l1ili1l1il1il1il1i("") to R.string.r4,
        gn4.l1ili1l1il1il1il1i("") to R.string.ru,
        gn4.l1ili1l1il1il1il1i("") to R.string.rp,
        gn4.l1ili1l1il1il1il1i("") to R.string.k4,
        gn4.l1ili1l1il1il1il1i("") to R.string.s6
    )

    private val appIconResIds = hashMapOf(
        gn4.l1ili1l1il1il1il1i("") to R.drawable.o3,
        gn4.l1ili1l1il1il1il1i("") to R.drawable.lm,
        gn4.l1ili1l1il1il1il1i("") to R.drawable.m8,
        gn4.l1ili1l1il1il1il1i("") to R.drawable.o6,
        gn4.l1ili1l1il1il1il1i("") to R.drawable.mf,
        gn4.l1ili1l1il1il1il1i("") to R.drawable.ny,
        gn4.l1ili1l1il1il1il1i("") to R.drawable.o1,
        gn4.l1ili1l1il1il1il1i("") to R.drawable.nz,
        gn4.l1ili1l1il1il1il1i("") to R.drawable.me,
        gn4.l1ili1l1il1il1il1i("") to R.drawable.o4
    )

    private val thumbnailPathList = listOf(
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("")
    )

    private val thumbnailPathSet = HashSet(thumbnailPathList)

    private val apkPathList = listOf(
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("")
    )

    private val apkPathSet = HashSet(apkPathList)

    private val logPathList = listOf(
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("")
    )

    private val logPathSet = HashSet(logPathList)

    private val adPathList = listOf(
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("")
    )

    private val adPathSet = HashSet(adPathList)

    private val fileMimeTypes = mapOf(
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i(""),
        gn4.l1ili1l1il1il1il1i("") to gn4.l1ili1l1il1il1il1i("")
    )

    private val defaultCategory = gn4.l1ili1l1il1il1il1i("")
    private val apkCategory = gn4.l1ili1l1il1il1il1i("")
    private val thumbnailCategory = gn4.l1ili1l1il1il1il1i("")
    private val adCategory = gn4.l1ili1l1il1il1il1i("")
    private val logCategory = gn4.l1ili1l1il1il1il1i("")
    private val maxScanDepth = 6

    private var cacheFolderName = gn4.l1ili1l1il1il1il1i("")
    private var dataFolderName = gn4.l1ili1l1il1il1il1i("")
    private var mediaFolderName = gn4.l1ili1l1il1il1il1i("")
    private val dataDirectoryName = gn4.l1ili1l1il1il1il1i("")

    // Walks the folder tree up to maxScanDepth levels and sorts every file into a category.
    private fun scanDirectory(
        root: File,
        depth: Int,
        result: HashMap<String, MutableList<ChildItem>>) {
        if (!root.exists() || depth > maxScanDepth) return
        val children = root.listFiles() ?: return
        if (children.isEmpty()) return

        children.forEach { child ->
            if (child.isFile) {
                categorizeFile(child, result)
            } else {
                scanDirectory(child, depth + 1, result)
            }
        }
    }

    @JvmStatic
    fun listInstalledApps(context: Context): List<CleanItem> {
        val apps = arrayListOf<CleanItem>()
        addInstalledApps(context, apps)
        return apps
    }

    @JvmStatic
    fun addInstalledApps(context: Context, apps: MutableList<CleanItem>): List<CleanItem> {
        val packageManager = context.packageManager
        appPackageNames.forEach {
            if (ActivityUtils.isPackageInstalled(it.value, packageManager)) {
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

        return apps
    }

    // Returns the part after the last separator, or an empty string when there is none.
    private fun getFileName(uriString: String?): String {
        val index = uriString?.lastIndexOf(gn4.l1ili1l1il1il1il1i("")) ?: -1
        return if (uriString != null && index != -1) {
            uriString.substring(index + 1)
        } else ""
    }

    private fun getFileUri(file: File, context: Context): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context,
                context.packageName + gn4.l1ili1l1il1il1il1i(""),
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }

    private fun getAppCandidatePaths(appName: String): List<String> {
        val dataFolder = appPackageNames[appName]?: return mutableListOf()
        val sdcardFolder = Environment.getExternalStorageDirectory().absoluteFile
        return mutableListOf<String>().apply {
            add("${sdcardFolder}${gn4.l1ili1l1il1il1il1i("")}$dataFolder")
            add("$sdcardFolder/${appName}")
            add("${sdcardFolder}${gn4.l1ili1l1il1il1il1i("")}${appName}")
            add("${sdcardFolder}${gn4.l1ili1l1il1il1il1i("")}${appName}")
            add("${sdcardFolder}${gn4.l1ili1l1il1il1il1i("")}${appName}")
            add("${sdcardFolder}${gn4.l1ili1l1il1il1il1i("")}${appName}")
            if (TextUtils.equals(appName, tempFolderPath)) {
                add("$sdcardFolder${gn4.l1ili1l1il1il1il1i("")}")
            }
            if (TextUtils.equals(appName, backupFolderPath)) {
                add("$sdcardFolder${gn4.l1ili1l1il1il1il1i("")}")
            }
        }
    }

    private fun categorizeFile(file: File, result: HashMap<String, MutableList<ChildItem>>) {
        val lastSegment = getFileName(file.absolutePath)
        val category =
            when {
                thumbnailPathSet.contains(lastSegment) -> thumbnailCategory
                apkPathSet.contains(lastSegment) -> apkCategory
                logPathSet.contains(lastSegment) -> logCategory
                adPathSet.contains(lastSegment) -> adCategory
                file.name.endsWith(gn4.l1ili1l1il1il1il1i("")) -> ""
                else -> defaultCategory
            }
        // An empty category means the file is skipped.
        if (TextUtils.isEmpty(category)) return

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

    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return file.exists() && file.isFile && file.delete()
    }

    fun summarizeCategory(type: String, totalData: HashMap<String, MutableList<ChildItem>>?): CategorySummary {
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
        val mimeType = BaseLargeFile.mimeTypes[item.lastSegment] ?: gn4.l1ili1l1il1il1il1i("")
        val data = getFileUri(File(item.path), context)
        val intent = Intent(gn4.l1ili1l1il1il1il1i(""))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(data, mimeType)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    fun showSimilarPhotoDetail(context: Context, pathname: String) {
        val intent = Intent(context, TCSimilarPhotoDetailActivity::class.java)
        intent.putExtra(gn4.l1ili1l1il1il1il1i(""), pathname)
        context.startActivity(intent)
    }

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
