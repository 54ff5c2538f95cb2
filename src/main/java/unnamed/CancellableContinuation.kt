package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A [Continuation] that can be cancelled.
 */
public interface CancellableContinuation<in T> : Continuation<T> {
    /**
     * Tries to resume this continuation with the given value and returns a token
     * that is passed on to [completeResume].
     */
    public fun tryResume(
            value: T,
            idempotent: Any?,
            onCancellation: ((cause: Throwable) -> Unit)?
    ): Any?

    /**
     * Completes the operation started with [tryResume].
     */
    public fun completeResume(token: Any)

    /**
     * Registers a handler that is called on cancellation.
     */
    public fun invokeOnCancellation(handler: (Throwable?) -> Unit)

    /**
     * Resumes this continuation with a given value on the receiver dispatcher.
     */
    public fun CoroutineDispatcher.resumeUndispatched(value: T)

    /**
     * Returns `true` while this [CancellableContinuation] is active.
     */
    public val isActive: Boolean
}
