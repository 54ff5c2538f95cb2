package unnamed

/**
 * Disposes its handle upon invoking onError.
 */
class DisposeOnErrorHandler(private val handle: Disposable) : FailureCallback() {
    override fun onError(error: Throwable?) {
        handle.dispose()
    }
}
