package unnamed

import kotlinx.coroutines.Job

/**
 * Specific child handle is used by parent scope to communicate its cancellation to a single child instance.
 */
class ChildJobHandle(@JvmField val childJob: ParentJob) : JobNode(), ChildHandle {
    override val parent: Job? get() = job

    override fun invoke(cause: Throwable?) = childJob.parentCancelled(job)
    override fun childCancelled(cause: Throwable): Boolean = job.onChildCancelled(cause)
}
