// Stand-in for the shrunk accessor of kotlinx-coroutines' parent handles under the name the code
// calls (the field updater of a job's parent handle): b.get(job) is the handle that ties the job to
// its parent, over the published Job.parent.
@file:OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@file:Suppress("DEPRECATION_ERROR")

package app.coroutine2

import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

object h0_2 {
    /** The parent handles of jobs. */
    @JvmField
    val b = ParentHandles()

    class ParentHandles {
        /** The handle of [job] to its parent; null for a job without a parent. */
        fun get(job: Job): ChildHandle? {
            val parent = job.parent ?: return null
            return object : ChildHandle {
                override val parent: Job = parent

                // Only the parent's own machinery cancels children through their handles.
                override fun childCancelled(cause: Throwable): Boolean = false

                override fun dispose() = Unit
            }
        }
    }
}
