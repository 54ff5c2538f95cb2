package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' I/O dispatcher under the names its callers use. */
object DispatcherProvider {
    fun getIoContext(): CoroutineContext = Dispatchers.IO

    fun io(): CoroutineContext = Dispatchers.IO
}
