package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Runs the task for its side effects. */
fun <T> Observable<T>.start(): Disposable = subscribe()

fun <T> Observable<T>.subscribeNext(onNext: (T) -> Unit): Disposable = subscribe { onNext(it) }
