package unnamed

import com.jaldevex.file.data.largefile.base.BaseLargeFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The app-wide large-file scan: its state (0 none waiting, 1 scanning, 2 done) and its last result.
 * The screens start it, poll the state, then load the result and hand it to their pages; a later screen scans again.
 */
class LargeFileState {

    /** A scan's result: the large files of each type (by path) and each type's total size. */
    class LargeFileStatus {
        val files = ConcurrentHashMap<Int, ConcurrentHashMap<String, BaseLargeFile>>()
        val stats = ConcurrentHashMap<Int, FileTypeStats>()

        init {
            BaseLargeFile.fileTypes.forEach {
                files[it] = ConcurrentHashMap()
                stats[it] = FileTypeStats()
            }
        }

        fun add(file: BaseLargeFile) {
            files[file.mode]!![file.filePath] = file
            stats[file.mode]!!.totalSize.addAndGet(file.size)
        }
    }

    companion object {
        private val state = AtomicInteger(0)
        @Volatile
        private var result = LargeFileStatus()

        init {
            EventBus.getDefault().register(this)
        }

        @JvmStatic
        fun getState() = state

        /** Walks the storage on the calling thread, unless a scan is already running. */
        @JvmStatic
        fun startScan() {
            if (!state.compareAndSet(0, 1)) return
            result = LargeFileScan.scan()
            state.set(2)
        }

        /** Hands the last result to a screen; the next one that opens scans again, so it lists the storage as it is then. */
        @JvmStatic
        fun loadResult() = result.also { state.compareAndSet(2, 0) }

        /** A result posted on the bus (the image and video screens) reaches the pages' live data. */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onStatusEvent(event: LargeFileStatusEvent) {
            LiveDataHolder.getScanResult().value = event.status
        }
    }
}

/** One type's share of a scan. */
class FileTypeStats {
    val totalSize = AtomicLong(0)
}
