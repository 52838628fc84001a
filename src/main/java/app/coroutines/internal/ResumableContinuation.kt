/*
 * The context is taken from the completion unless one is given. intercepted() looks up an element
 * in that context; if one is found, it wraps this in zd.e_2, otherwise it uses this itself, and it
 * caches either result. releaseIntercepted then waits on the wrapper and stores b_2.a.
 */
package app.coroutines.internal

import cc.d_2
import cc.f_2
import cc.i_2
import app.coroutines.internal.a_2
import app.coroutines.internal.b_2
import app.coroutine2.h_2
import app.coroutine2.s_2

/**
 * Continuation that caches its intercepted form and releases it again once it is done.
 */
abstract class ResumableContinuation(
    completion: d_2<Any?>?,
    private val _context: i_2?
) : a_2(completion) {

    constructor(completion: d_2<Any?>?) : this(completion, completion?.context)

    /**
     * Throws NullPointerException when neither a context nor a completion with a context was
     * supplied.
     */
    override val context: i_2
        get() = _context!!

    @Transient
    private var intercepted: d_2<Any?>? = null

    fun intercepted(): d_2<Any?> {
        var continuation: d_2<Any?>? = intercepted
        if (continuation == null) {
            val interceptor = context.o(cc.e_2.a) as f_2?
            continuation = if (interceptor != null) {
                val dispatcher = interceptor as s_2
                zd.e_2(dispatcher, this)
            } else this
            intercepted = continuation
        }
        return continuation
    }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Nothing is released when the cache is empty or holds this itself, which happens when no
        // interceptor was found.
        if (intercepted != null && intercepted !== this) {
            context.o(cc.e_2.a)!!
            val dispatched = intercepted as zd.e_2<*>
            // Spin until the reusable continuation slot is no longer claimed
            while (zd.e_2.h.get(dispatched) === zd.a_2.c) {
            }
            (zd.e_2.h.get(dispatched) as? h_2<*>)?.o()
        }
        this.intercepted = b_2.a
    }

}
