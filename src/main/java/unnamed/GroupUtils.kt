package unnamed

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import java.io.File

/** Similar-photo groups: built from the matcher's clusters, the photos suggested for deletion, and their deletion. */
object GroupUtils {

    fun interface DeleteCallback {
        fun onDeleted(deleted: List<String>, size: Long)
    }

    @JvmStatic
    fun toGroups(clusters: List<List<Photo>>): List<PhotoGroup> = clusters.map { PhotoGroup(it.toMutableList()) }

    /** The groups, each with all but its largest photo suggested and picked. */
    @JvmStatic
    fun buildResult(result: ScanResult, groups: List<PhotoGroup>) = suggest(result, groups, true)

    /** The picked photos' files. */
    @JvmStatic
    fun toPaths(groups: List<PhotoGroup>): List<String> = groups.flatMap { it.photos }.filter { it.isSelected }.map { it.path }

    /** Deletes each file and its MediaStore row, then tells which were deleted and the bytes freed. */
    @JvmStatic
    fun deleteSelected(paths: List<String>, context: Context, callback: DeleteCallback) {
        val deleted = ArrayList<String>()
        var size = 0L
        for (path in paths) {
            val file = File(path)
            val length = file.length()
            if (file.delete()) {
                val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                context.contentResolver.query(images, arrayOf(MediaStore.Images.Media._ID),
                    MediaStore.Images.Media.DATA + "=?", arrayOf(path), null)?.use { rows ->
                    while (rows.moveToNext()) context.contentResolver.delete(ContentUris.withAppendedId(images, rows.getLong(0)), null, null)
                }
                deleted.add(path)
                size += length
            }
        }
        callback.onDeleted(deleted, size)
    }

    /** The groups without the deleted photos (those left with one photo go), nothing picked. */
    @JvmStatic
    fun groupPhotos(deleted: List<String>, groups: List<PhotoGroup>, result: ScanResult): ScanResult {
        val left = groups.map { group -> PhotoGroup(group.photos.filter { it.path !in deleted }.toMutableList()) }
        return suggest(result, left.filter { it.photos.size > 1 }, false)
    }

    private fun suggest(result: ScanResult, groups: List<PhotoGroup>, pick: Boolean): ScanResult {
        result.groups = groups
        groups.forEachIndexed { index, group ->
            val keep = group.photos.maxByOrNull { it.size }
            val suggested = group.photos.indices.filter { group.photos[it] !== keep }
            group.photos.forEachIndexed { i, photo -> photo.isSelected = pick && i in suggested }
            result.selectedIndices[index] = suggested
            if (pick) result.totalSize += suggested.sumOf { group.photos[it].size }
        }
        return result
    }
}
