package unnamed

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** RxJava 2's IO scheduler under the name its caller uses. */
object cc4 {
    @JvmStatic
    fun a(): Scheduler = Schedulers.io()
}
