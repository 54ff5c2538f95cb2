package unnamed

internal class DebugCoroutineInfo(
    source: CoroutineInfoSource,
    context: CoroutineContextHolder,
) {

    private val context: CoroutineContextHolder

    private val callerFrame: CoroutineFrame?

    private val sequenceNumber: Long

    private val creationStackTrace: List<StackTraceElement>

    private val state: String

    private val lastObservedThread: Thread?

    private val lastObservedFrame: CoroutineFrame?

    private val lastObservedStackTrace: List<StackTraceElement>

    init {

        this.context = context
        // The caller frame is queried but not kept
        source.callerFrame()
        callerFrame = null
        sequenceNumber = source.sequenceNumber
        creationStackTrace = source.creationStackTrace()
        state = source.state()
        lastObservedThread = source.lastObservedThread
        lastObservedFrame = source.lastObservedFrame()
        lastObservedStackTrace = source.lastObservedStackTrace()
    }
}
