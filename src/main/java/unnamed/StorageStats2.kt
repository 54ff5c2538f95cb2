package unnamed

import android.content.Context
import android.os.Environment
import android.os.StatFs

/** The shared storage's space: what is in use and the whole. */
class StorageStats2 private constructor() {

    /** The bytes in use and the total bytes of the shared storage. */
    fun queryUsage(context: Context): LongArray {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        return longArrayOf(stat.totalBytes - stat.availableBytes, stat.totalBytes)
    }

    /** Nothing is held between queries. */
    fun release() {}

    companion object {
        @JvmStatic
        val instance = StorageStats2()
    }
}
