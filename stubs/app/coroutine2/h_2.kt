// Stand-in for the shrunk cancellable continuation of kotlinx-coroutines (CancellableContinuationImpl:
// resumed at most once, cancelled with its parent job, detached from that job on release) under
// the name the code calls.
package app.coroutine2

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

open class h_2<in T>(private val delegate: Continuation<T>) : Continuation<T> {

    private val resumed = AtomicBoolean(false)

    /** The registration with the parent job; null once detached or when there is no parent. */
    @Volatile
    private var parentHandle: DisposableHandle? =
        delegate.context[Job]?.invokeOnCompletion { cause ->
            if (cause != null) {
                resume(Result.failure(cause as? CancellationException ?: CancellationException("Parent job is cancelled").apply { initCause(cause) }))
            }
        }

    override val context: CoroutineContext
        get() = delegate.context

    override fun resumeWith(result: Result<T>) {
        resume(result)
    }

    private fun resume(result: Result<T>) {
        // Only the first resume (or the parent's cancellation) reaches the delegate.
        if (resumed.compareAndSet(false, true)) {
            o()
            delegate.resumeWith(result)
        }
    }

    /** Cancels this continuation: it resumes with a CancellationException caused by [cause]. */
    fun m(cause: Throwable?) {
        resume(Result.failure(CancellationException("Continuation cancelled").apply { if (cause != null) initCause(cause) }))
    }

    /** Detaches this continuation from its parent job, so the job no longer holds on to it. */
    fun o() {
        val handle = parentHandle ?: return
        parentHandle = null
        handle.dispose()
    }
}
