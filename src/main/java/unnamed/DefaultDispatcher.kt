package unnamed

internal object DefaultDispatcher : BaseDispatcher() {

    override fun limitedParallelism(parallelism: Int): BaseDispatcher {
        checkParallelism(parallelism)
        if (parallelism >= parallelismLimit) {
            return this
        }
        return super.limitedParallelism(parallelism)
    }

    override fun dispatch(context: CoroutineContextHolder, block: Runnable) {
        SharedScheduler.dispatchWithContext(block, dispatchContext, false)
    }

    override fun dispatchYield(context: CoroutineContextHolder, block: Runnable) {
        SharedScheduler.dispatchWithContext(block, dispatchContext, true)
    }
}
