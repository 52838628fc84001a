// Stand-in for the shrunk kotlinx.coroutines completable job (a job its owner finishes) under the name
// the code calls; kotlinx.coroutines does the work.
package jobs

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** Finishes [job]: normally when no cause is given, else exceptionally with [cause]. */
class JobHandle(@JvmField val job: CompletableJob = Job()) {
    fun finish(cause: Throwable?): Boolean =
        if (cause == null) job.complete() else job.completeExceptionally(cause)
}
