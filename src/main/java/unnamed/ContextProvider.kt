/*
 * Exposes the shared coroutine dispatchers as JVM static fields, so Java callers reach the
 * default, IO and main dispatchers without Kotlin's Dispatchers object.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

internal object ContextProvider {
    @JvmStatic
    val defaultContext: CoroutineDispatcher = Dispatchers.Default
    private val mainContext: CoroutineDispatcher = Dispatchers.Main
    @JvmStatic
    val ioContext: CoroutineDispatcher = Dispatchers.IO


    @JvmStatic
    val mainDispatcher: MainCoroutineDispatcher
        get() = Dispatchers.Main

}
