package unnamed

import java.io.File

/** Deletes the junk that the optimize screen found, on the storage that its permission opens. */
object StorageCleaner {

    /** Deletes each file or folder whole, and hands on the bytes that each one freed. */
    fun deleteFiles(paths: List<String>, onDeleted: (Long) -> Unit) {
        for (path in paths) {
            val file = File(path)
            val size = sizeOf(file)
            if (file.deleteRecursively()) onDeleted(size)
        }
    }

    /** The bytes a file or folder takes, the folder's own entry included. */
    fun sizeOf(file: File): Long = file.length() + (file.listFiles()?.sumOf { sizeOf(it) } ?: 0L)
}
