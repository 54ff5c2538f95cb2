package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The background dispatcher (kotlinx.coroutines' IO) under the name its callers use. */
object re0 {
    @JvmStatic
    fun a(): CoroutineContext = Dispatchers.IO
}
