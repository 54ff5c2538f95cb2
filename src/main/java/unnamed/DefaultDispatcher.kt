/*
 * Sends coroutine work to SharedScheduler, and marks each task as a yield or a normal dispatch.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object DefaultDispatcher : BaseDispatcher() {

    override fun limitedParallelism(parallelism: Int): BaseDispatcher {
        checkParallelism(parallelism)
        // A request for parallelismLimit or more would not narrow anything, so the dispatcher
        // returns itself.
        if (parallelism >= parallelismLimit) {
            return this
        }
        return super.limitedParallelism(parallelism)
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        SharedScheduler.dispatchWithContext(block, dispatchContext, false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        // The true flag marks this task as a yield.
        SharedScheduler.dispatchWithContext(block, dispatchContext, true)
    }
}
