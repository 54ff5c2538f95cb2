package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

// The internals of kotlinx.coroutines that the coroutine pieces of this package (ChildJobHandle, CoroutineTask,
// DebugCoroutineInfo, DefaultDispatcher, DisposeOnErrorHandler) use.

/** A handler installed on [job]; [invoke] is called when the job completes or is cancelled. */
abstract class JobNode {
    lateinit var job: Job

    abstract fun invoke(cause: Throwable?)
}

/** A parent's link to one of its children. */
interface ChildHandle {
    val parent: Job?

    fun childCancelled(cause: Throwable): Boolean
}

/** A child job, which its parent cancels. */
interface ParentJob {
    fun parentCancelled(parentJob: Job)
}

/** A parent's answer to a child's cancellation: a child's failure, unlike its cancellation, cancels the parent too. */
fun Job.onChildCancelled(cause: Throwable): Boolean {
    if (cause !is CancellationException) cancel(CancellationException("Child failed", cause))
    return true
}

/** A task of the scheduler; its [taskContext] is told when it has run. */
abstract class SchedulerTask : Runnable {
    abstract val taskContext: TaskContext

    fun interface TaskContext {
        fun afterTask()
    }
}

/** A continuation as it is dispatched: the [continuation] to resume and its thread-context state. */
class DispatchedContinuation<T>(
    @JvmField val continuation: Continuation<T>,
    @JvmField val countOrElement: Any? = null,
) : Continuation<T> by continuation

/** Runs [block] for [continuation]; no thread-context element is kept here, so there is none to set around it. */
inline fun <T> withContinuationContext(continuation: Continuation<*>, countOrElement: Any?, block: () -> T): T = block()

/** The state of a coroutine that ended with [cause]. */
open class CompletedExceptionally(@JvmField val cause: Throwable)

/** Whether a resume mode is one of kotlinx.coroutines' cancellable ones (MODE_CANCELLABLE, MODE_CANCELLABLE_REUSABLE). */
val Int.isCancellableMode: Boolean get() = this == 1 || this == 2

/** Hands an exception that no coroutine takes to kotlinx.coroutines' handlers. */
@OptIn(InternalCoroutinesApi::class)
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) =
    kotlinx.coroutines.handleCoroutineException(context, exception)

/** Where a coroutine's debug snapshot is read from. */
interface CoroutineInfoSource {
    val sequenceNumber: Long
    val lastObservedThread: Thread?

    fun callerFrame(): CoroutineStackFrame?
    fun creationStackTrace(): List<StackTraceElement>
    fun state(): String
    fun lastObservedFrame(): CoroutineStackFrame?
    fun lastObservedStackTrace(): List<StackTraceElement>
}

/** A handler that a failure is reported to. */
abstract class FailureCallback {
    abstract fun onError(error: Throwable?)
}

/** The worker pool that dispatchers hand their blocks to. */
object SharedScheduler {
    val threads = maxOf(2, Runtime.getRuntime().availableProcessors())
    private val pool = Executors.newFixedThreadPool(threads) { Thread(it, "SharedScheduler").apply { isDaemon = true } }

    /** Runs [block] on the pool, then tells [taskContext]; [tailDispatch] (a yield) changes nothing in a FIFO pool. */
    fun dispatchWithContext(block: Runnable, taskContext: SchedulerTask.TaskContext, tailDispatch: Boolean) {
        pool.execute {
            try {
                block.run()
            } finally {
                taskContext.afterTask()
            }
        }
    }
}

/** A dispatcher that runs at most [parallelismLimit] blocks at once; its tasks run with [dispatchContext]. */
abstract class BaseDispatcher(val parallelismLimit: Int = SharedScheduler.threads) {
    val dispatchContext = SchedulerTask.TaskContext {}

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    open fun dispatchYield(context: CoroutineContext, block: Runnable) = dispatch(context, block)

    /** A view of this dispatcher that runs at most [parallelism] of its blocks at once. */
    open fun limitedParallelism(parallelism: Int): BaseDispatcher {
        checkParallelism(parallelism)
        return if (parallelism >= parallelismLimit) this else LimitedDispatcher(this, parallelism)
    }

    private class LimitedDispatcher(private val base: BaseDispatcher, limit: Int) : BaseDispatcher(limit) {
        private val queue = ConcurrentLinkedQueue<Runnable>()
        private val running = AtomicInteger()

        override fun dispatch(context: CoroutineContext, block: Runnable) {
            queue.add(block)
            drain(context)
        }

        private fun drain(context: CoroutineContext) {
            while (queue.isNotEmpty()) {
                val count = running.get()
                if (count >= parallelismLimit) return
                if (!running.compareAndSet(count, count + 1)) continue
                val next = queue.poll()
                if (next == null) {
                    running.decrementAndGet()
                    continue
                }
                base.dispatch(context, Runnable {
                    try {
                        next.run()
                    } finally {
                        running.decrementAndGet()
                        drain(context)
                    }
                })
            }
        }
    }
}
