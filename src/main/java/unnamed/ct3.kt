package unnamed

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/** RxJava 2's Observable under the short names that TCLargeFileAct calls it by. */
class ct3<T>(private val source: Observable<T>) {

    fun p(scheduler: Scheduler) = ct3(source.subscribeOn(scheduler))

    fun h(scheduler: Scheduler) = ct3(source.observeOn(scheduler))

    fun q(time: Long, unit: TimeUnit) = ct3(source.take(time, unit))

    fun j(): ef0 = source.subscribe()

    fun k(onNext: (T) -> Unit): ef0 = source.subscribe { onNext(it) }

    fun m(onNext: (T) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit): ef0 =
        source.subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

    companion object {
        @JvmStatic
        fun <T> c(source: ObservableOnSubscribe<T>) = ct3(Observable.create(source))

        @JvmStatic
        fun <T> g(item: T) = ct3(Observable.just(item))

        @JvmStatic
        fun d(initialDelay: Long, period: Long, unit: TimeUnit) = ct3(Observable.interval(initialDelay, period, unit))
    }
}
