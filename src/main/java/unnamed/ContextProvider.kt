package unnamed

internal object ContextProvider {
    @JvmStatic
    val defaultContext: ExecutionContext = DefaultContextHolder.context
    private val mainContext: ExecutionContext = MainContextHolder.context
    @JvmStatic
    val ioContext: ExecutionContext = IoContextHolder.context


    @JvmStatic
    val mainDispatcher: MainExecutionContext
        get() = MainDispatcherHolder.dispatcher

}
