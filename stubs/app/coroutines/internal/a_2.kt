// Stand-in for the shrunk base of compiled suspend functions in the Kotlin standard library
// (BaseContinuationImpl: resumes the state machine and hands each outcome to its completion) under
// the name the code calls.
package app.coroutines.internal

import cc.d_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class a_2(val completion: Continuation<Any?>?) : d_2<Any?> {

    /**
     * Runs the state machine from where it stopped. Returns COROUTINE_SUSPENDED when it suspends
     * again, otherwise its result; an exception thrown here completes the continuation with it.
     */
    abstract fun invokeSuspend(result: Result<Any?>): Any?

    /** Drops whatever the continuation holds for its interceptor once it has completed. */
    protected open fun releaseIntercepted() {}

    /**
     * Resumes this frame and, as long as the completion is itself such a frame, the frames above
     * it in a loop instead of by recursion. The first frame that suspends stops the loop.
     */
    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param = result
        while (true) {
            val completion = current.completion!!
            val outcome: Result<Any?> =
                try {
                    val value = current.invokeSuspend(param)
                    if (value === COROUTINE_SUSPENDED) return
                    Result.success(value)
                } catch (exception: Throwable) {
                    Result.failure(exception)
                }
            current.releaseIntercepted()
            if (completion is a_2) {
                current = completion
                param = outcome
            } else {
                completion.resumeWith(outcome)
                return
            }
        }
    }
}
