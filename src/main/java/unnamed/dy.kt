package unnamed

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** RxJava 2's Disposable under the short name that TCLargeFileAct uses. */
typealias ef0 = Disposable

/** RxJava 2's CompositeDisposable under the short names that TCLargeFileAct calls. */
class dy : Disposable {
    private val disposables = CompositeDisposable()

    fun l1ili1l1il1il1il1i(disposable: Disposable?) = disposables.add(disposable!!)

    override fun dispose() = disposables.dispose()

    override fun isDisposed() = disposables.isDisposed
}
