/*
 * Runs a storage scan by launching six cleaner tasks in parallel on the IO dispatcher and collects
 * the items they report into scannedItems. startScan resets state on the main thread, then doScan
 * installs the listeners and either starts the cleaners or, if a scan is already flagged as
 * running, replays the collected items to the new caller. Item reports go through a ScanCallback,
 * which counts them and marks an event finished once the count reaches the number of scan roots.
 * getListData returns a filtered copy of the collected items.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object CleanDataRepository {
    /**
     * Number of items reported since the last reset; ScanCallback compares it with the root count
     * to decide completion.
     */
    private var scanCount: Int = 0
    var scannedItems: MutableList<ScanItem> = CopyOnWriteArrayList()
        private set
    var itemListener: ((ScanItem) -> Unit)? = null
    var pathListener: ((String) -> Unit)? = null
    private val scanning = AtomicBoolean(false)

    private fun clearState() {
        // The reset is skipped while a scan is running, so a second startScan keeps the running
        // scan's count and collected items.
        if (!scanning.get()) {
            scanCount = 0
            scannedItems = CopyOnWriteArrayList()
            itemListener = null
            pathListener = null
        }
    }

    @Synchronized
    private fun wrapListener(listener: (ScanResultEvent) -> Unit): (ScanItem) -> Unit {
        return ScanCallback(listener)
    }

    @JvmStatic
    fun startScan(
            context: Context,
            scanFilePath: (String) -> Unit,
            scanListener: (ScanResultEvent) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            clearState()
            doScan(context, scanFilePath, scanListener)
        }
    }

    private suspend fun doScan(
            context: Context,
            scanFilePath: (String) -> Unit,
            scanListener: (ScanResultEvent) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            itemListener = wrapListener(scanListener)
            pathListener = scanFilePath
            // Only the caller that flips the flag from false to true starts the cleaners. The
            // async jobs are children of withContext, so doScan returns only after all six finish.
            if (scanning.compareAndSet(false, true)) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""))
                async { ResidualCleaner(context).clean() }
                async { TempFileCleaner(context).clean() }
                async { ApkCleaner(context).clean() }
                async { CacheCleaner(context).clean() }
                async { LogCleaner(context).clean() }
                async { ThumbnailCleaner(context).clean() }
            } else {
                // A scan is already running: replay the items collected so far
                Logger.log(StringDecoder.decode(""), StringDecoder.decode(""))
                for (item in scannedItems) {
                    // With 3 roots and 3 collected items, every replayed item is sent as finished.
                    // With 2 items, all are sent as unfinished.
                    val finish = scannedItems.size >= ScanRoots.roots().size
                    when (finish) {
                        true -> {
                            scanning.set(false)
                            scanListener.invoke(ScanResultEvent(item.path, true, item))
                        }
                        else -> { scanListener.invoke(ScanResultEvent(item.path, false, item)) }
                    }
                }
            }
        }
    }

    class ScanCallback(
            private val listener: (ScanResultEvent) -> Unit,
    ) : (ScanItem) -> Unit {
        override fun invoke(item: ScanItem) {
            synchronized(listener) {
                scanCount += 1
                // With 6 roots, reports 1 to 5 keep scanning true, and report 6 is finished and
                // clears the flag.
                val finish = scanCount >= ScanRoots.roots().size
                Logger.log(
                        StringDecoder.decode(""),
                        "${StringDecoder.decode("")}${finish}${StringDecoder.decode("")}${item.path}  ${item.size}"
                )
                scanning.set(!finish)
                val event = ScanResultEvent(item.path, finish, item)
                synchronized(listener) {
                    // The item is stored before the listener runs, so a replay or getListData
                    // started from the callback already sees it.
                    scannedItems.add(item)
                    listener.invoke(event)
                }
            }
        }
    }

    suspend fun getListData(): List<ScanItem> {
        return withContext(Dispatchers.Default) {
            val list = mutableListOf<ScanItem>()
            try {
                // Only items with a positive size are kept. An exception stops the copy, and the
                // items gathered so far are still returned.
                scannedItems.forEach { if (it.size > 0) list.add(it) }
            } catch (e: Exception) {}
            list
        }
    }
}
