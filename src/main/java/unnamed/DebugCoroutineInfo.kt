/*
 * Takes a one-time snapshot of a coroutine's debug details from a CoroutineInfoSource, namely its
 * context, sequence number, creation stack trace, state and last observed thread, frame and stack
 * trace. Every field is private and assigned once in init.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class DebugCoroutineInfo(
    source: CoroutineInfoSource,
    context: CoroutineContext,
) {

    private val context: CoroutineContext

    private val callerFrame: CoroutineStackFrame?

    private val sequenceNumber: Long

    private val creationStackTrace: List<StackTraceElement>

    private val state: String

    private val lastObservedThread: Thread?

    private val lastObservedFrame: CoroutineStackFrame?

    private val lastObservedStackTrace: List<StackTraceElement>

    init {

        this.context = context
        // The caller frame is queried but not kept
        source.callerFrame()
        callerFrame = null
        // Read as a property of the source, while the other values come from method calls on it.
        sequenceNumber = source.sequenceNumber
        creationStackTrace = source.creationStackTrace()
        state = source.state()
        lastObservedThread = source.lastObservedThread
        lastObservedFrame = source.lastObservedFrame()
        lastObservedStackTrace = source.lastObservedStackTrace()
    }
}
