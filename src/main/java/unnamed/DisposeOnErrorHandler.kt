package unnamed

import kotlinx.coroutines.DisposableHandle

/**
 * Disposes its handle upon invoking onError.
 */
class DisposeOnErrorHandler(private val handle: DisposableHandle) : FailureCallback() {
    override fun onError(error: Throwable?) {
        handle.dispose()
    }
}
