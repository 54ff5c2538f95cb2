package unnamed

import android.content.Context
import android.os.Environment
import android.os.StatFs

/** The shared storage's space: what is in use and the whole. */
class StorageSpace private constructor() {

    /** The bytes in use and the total bytes of the shared storage. */
    fun queryUsage(context: Context?): LongArray {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        return longArrayOf(stat.totalBytes - stat.availableBytes, stat.totalBytes)
    }

    /** Nothing is held between queries. */
    fun release() {}

    /** The home dashboard's view of the storage: its use and free space in percent, and its size. */
    class Usage(private val used: Long, private val total: Long) {
        fun usedPercent(): Int = SizeFormatter.percentOf(used, total)

        fun freePercent(): Int = if (total > 0) 100 - usedPercent() else 0

        fun totalBytes(): Long = total
    }

    companion object {
        @JvmStatic
        val instance = StorageSpace()

        @JvmStatic
        fun loadStats(context: Context?): Usage = instance.queryUsage(context).let { Usage(it[0], it[1]) }

        @JvmStatic
        fun reset() = instance.release()
    }
}
