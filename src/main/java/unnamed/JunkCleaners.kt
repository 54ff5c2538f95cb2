package unnamed

import android.content.Context
import android.os.Environment
import java.io.File

// The junk scan of the optimize screen: the places it looks in, and one cleaner for each kind of junk. Each cleaner
// reports one ScanItem for each of its roots through CleanDataRepository, which counts them against ScanRoots.roots().

/** What one root held of one kind of junk: the root, the bytes and the junk files or folders found in it. */
class ScanItem(val path: String, val size: Long, val files: List<String> = emptyList())

class ScanResultEvent(val path: String, val isFinished: Boolean, val item: ScanItem)

object ScanRoots {
    private fun storage(vararg path: String) = listOf(File(Environment.getExternalStorageDirectory(), path.joinToString("/")))

    /** The apps' own folders, one per package. */
    fun appFolders() = cache() + storage("Android/obb")

    fun cache() = storage("Android/data")

    fun whole() = storage()

    fun thumbnails() = storage(Environment.DIRECTORY_DCIM, ".thumbnails") + storage(Environment.DIRECTORY_PICTURES, ".thumbnails")

    /** Every root of every cleaner: residual, temp, APK, cache, log, thumbnail. */
    fun roots(): List<File> = appFolders() + whole() + whole() + cache() + whole() + thumbnails()
}

/** Walks its roots for junk: a junk file or folder is taken whole, another folder is looked into. */
abstract class JunkCleaner(protected val context: Context, private val roots: List<File>) {

    protected abstract fun isJunk(file: File, root: File): Boolean

    private val allRoots = ScanRoots.roots()

    fun clean() {
        for (root in roots) {
            val found = mutableListOf<File>()
            walk(root, root, found)
            CleanDataRepository.itemListener?.invoke(ScanItem(root.path, found.sumOf { StorageCleaner.sizeOf(it) }, found.map { it.path }))
        }
    }

    private fun walk(dir: File, root: File, found: MutableList<File>) {
        CleanDataRepository.pathListener?.invoke(dir.path)
        for (file in dir.listFiles() ?: return) {
            when {
                isJunk(file, root) -> found += file
                // another cleaner's root is left to it
                file.isDirectory && file !in allRoots -> walk(file, root, found)
            }
        }
    }

    protected fun isInstalled(packageName: String) = ActivityUtils.isPackageInstalled(packageName, context.packageManager)
}

/** Folders in Android/data and Android/obb of apps that are no longer installed. */
class ResidualCleaner(context: Context) : JunkCleaner(context, ScanRoots.appFolders()) {
    override fun isJunk(file: File, root: File) =
        file.isDirectory && file.parentFile == root && !isInstalled(file.name)
}

class TempFileCleaner(context: Context) : JunkCleaner(context, ScanRoots.whole()) {
    override fun isJunk(file: File, root: File) = file.isFile && file.name.endsWith(".tmp", true)
}

/** Installer files (APKs) left on the storage. */
class ApkCleaner(context: Context) : JunkCleaner(context, ScanRoots.whole()) {
    override fun isJunk(file: File, root: File) = file.isFile && file.name.endsWith(".apk", true)
}

/** What installed apps keep in their external cache folders (Android/data/<package>/cache). */
class CacheCleaner(context: Context) : JunkCleaner(context, ScanRoots.cache()) {
    override fun isJunk(file: File, root: File): Boolean {
        val cache = file.parentFile ?: return false
        return cache.name == "cache" && cache.parentFile?.parentFile == root && isInstalled(cache.parentFile!!.name)
    }
}

class LogCleaner(context: Context) : JunkCleaner(context, ScanRoots.whole()) {
    override fun isJunk(file: File, root: File) = file.isFile && file.name.endsWith(".log", true)
}

/** The thumbnails the gallery keeps in .thumbnails folders. */
class ThumbnailCleaner(context: Context) : JunkCleaner(context, ScanRoots.thumbnails()) {
    override fun isJunk(file: File, root: File) = true
}
