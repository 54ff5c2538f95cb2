package unnamed

import android.content.Context
import android.provider.MediaStore
import java.io.File

/** The device's photos, from the MediaStore's images, newest first. */
object PhotoQuery {
    @JvmStatic
    fun queryPhotos(context: Context): List<Photo> {
        val photos = ArrayList<Photo>()
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE)
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val path = cursor.getString(1) ?: continue
                val file = File(path)
                if (!file.isFile) continue
                val size = cursor.getLong(2)
                photos.add(Photo(cursor.getLong(0), path, if (size > 0) size else file.length()))
            }
        }
        return photos
    }
}
