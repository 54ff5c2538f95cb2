package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** A screen's coroutine scope on the main thread, cancelled when the screen goes. */
object ScopeUtils {
    fun createScope(): CoroutineScope = MainScope()

    fun newScope(): CoroutineScope = createScope()

    fun cancel(scope: CoroutineScope) = scope.cancel()

    fun cancelScope(scope: CoroutineScope) = cancel(scope)
}
