// Stand-in for the shrunk dispatched continuation of kotlinx-coroutines under the name the code
// calls: it resumes the wrapped continuation through the dispatcher.
package zd

import app.coroutine2.s_2
import cc.d_2
import cc.i_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Wraps [continuation] so that it is resumed on [dispatcher]: a resumption is handed to the
 * dispatcher when it needs to dispatch for the continuation's context, and runs at once otherwise.
 */
class e_2<T>(@JvmField val dispatcher: s_2, @JvmField val continuation: d_2<T>) : d_2<T> {

    /** The reusable cancellable continuation of this slot, [a_2.c] while claimed, or null. */
    @Volatile
    @JvmField
    var reusableContinuation: Any? = null

    override val context: i_2
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        val context = continuation.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
        } else {
            continuation.resumeWith(result)
        }
    }

    companion object {
        /** Atomic access to [reusableContinuation]. */
        @JvmField
        val h: AtomicReferenceFieldUpdater<e_2<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(e_2::class.java, Any::class.java, "reusableContinuation")
    }
}
