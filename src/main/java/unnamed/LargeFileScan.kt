package unnamed

import android.os.Environment
import android.webkit.MimeTypeMap
import com.jaldevex.file.data.largefile.AudioLargeFile
import com.jaldevex.file.data.largefile.DocLargeFile
import com.jaldevex.file.data.largefile.ImageLargeFile
import com.jaldevex.file.data.largefile.OtherLargeFile
import com.jaldevex.file.data.largefile.VideoLargeFile
import com.jaldevex.file.data.largefile.base.BaseLargeFile
import java.io.File

/** Walks the device's storage for the files above [MIN_SIZE], each typed by its extension's MIME type. */
object LargeFileScan {
    const val MIN_SIZE = 10L * 1024 * 1024

    @JvmStatic
    fun scan(root: File = Environment.getExternalStorageDirectory()): LargeFileState.LargeFileStatus {
        val status = LargeFileState.LargeFileStatus()
        root.walkTopDown().filter { it.isFile && it.length() > MIN_SIZE }.forEach { status.add(toLargeFile(it)) }
        return status
    }

    private fun toLargeFile(file: File): BaseLargeFile {
        val extension = file.extension.lowercase()
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
        val largeFile = when {
            mime.startsWith("video/") -> VideoLargeFile()
            mime.startsWith("image/") -> ImageLargeFile()
            mime.startsWith("audio/") -> AudioLargeFile()
            mime.startsWith("text/") || mime == "application/pdf" || mime.contains("officedocument")
                    || mime.contains("msword") || mime.contains("ms-excel") || mime.contains("ms-powerpoint") -> DocLargeFile()
            else -> OtherLargeFile()
        }
        largeFile.filePath = file.absolutePath
        largeFile.fileName = file.name
        largeFile.size = file.length()
        largeFile.totalBytes = file.length()
        largeFile.extension = extension
        return largeFile
    }
}
