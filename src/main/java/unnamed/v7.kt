package unnamed

import io.reactivex.Scheduler

/** The main-thread scheduler ([MainThreadScheduler]) under the name its caller uses. */
object v7 {
    @JvmStatic
    fun l1ili1l1il1il1il1i(): Scheduler = MainThreadScheduler.getMainScheduler()
}
