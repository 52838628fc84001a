// Stand-in for the shrunk coroutine builders of kotlinx-coroutines (withContext called with an
// explicit continuation, launch with its defaults) under the names the code calls;
// kotlinx-coroutines does the work.
package ud

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object y_2 {
    /**
     * Runs [block] with [context] and resumes [continuation] with its result. Returns
     * COROUTINE_SUSPENDED when the run did not complete at once, or the result when it did.
     */
    @JvmStatic
    fun <T> K(context: CoroutineContext, block: suspend CoroutineScope.() -> T, continuation: Continuation<T>): Any? {
        val run: suspend () -> T = { withContext(context, block) }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * Starts [block] in [scope] (CoroutineScope.launch with its defaults, as the compiled call
     * passes them): a null [context] adds nothing and a null [start] starts at once; [defaults]
     * is the bit mask of the defaulted arguments.
     */
    @JvmStatic
    fun A(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
