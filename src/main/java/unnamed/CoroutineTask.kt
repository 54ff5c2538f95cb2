/*
 * Resumes a suspended coroutine as a scheduler task. run reads the pending state through takeState
 * and chooses a value, an exception or a cancellation. It then resumes the wrapped continuation
 * inside its saved thread context. Throwables escaping the resume, or escaping afterTask, go to
 * handleFatalException instead of propagating.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.Job

@Suppress("PrivatePropertyName")
@PublishedApi
internal abstract class CoroutineTask<T>(public var resumeMode: Int) :
    SchedulerTask() {
    internal abstract val delegate: kotlin.coroutines.Continuation<T>

    internal open fun <t> unboxState(state: Any?): t =
        state as t

    @Suppress("UNCHECKED_CAST")
    @PublishedApi
    internal open fun getExceptionOrNull(state: Any?): Throwable? {
        // Only a CompletedExceptionally state counts as failed; any other value, null included,
        // yields null and is later resumed as a success.
        return (state as? CompletedExceptionally)?.cause
    }

    internal open fun onCancellation(takenState: Any?, cause: Throwable?) {}

    override fun run() {
        // Read once before the try so the finally block calls afterTask on the context the task
        // began with.
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState()
                val exception = getExceptionOrNull(state)
                // The Job is checked only for a successful state in a cancellable mode, so a
                // failed state keeps its own exception even if the job was cancelled.
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(unboxState(state))
                    }
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // When both the resume and afterTask threw, the afterTask error is attached as suppressed
        // to the first, so the single reported cause carries both.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException

        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!)
        handleCoroutineException(delegate.context, reason)
    }

    internal abstract fun takeState(): Any?
}
