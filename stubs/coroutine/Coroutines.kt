// Stand-in for the shrunk kotlinx.coroutines scope builder (coroutineScope as compiled code calls it:
// the block plus the caller's continuation) under the name the code calls.
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object Coroutines {
    /**
     * Runs [block] in a new child scope for the suspended caller whose continuation is
     * [completion]. Returns the block's result when it finishes without suspending, otherwise
     * COROUTINE_SUSPENDED; [completion] is resumed once the block and all coroutines it started
     * are done.
     */
    @JvmStatic
    fun launch(block: suspend CoroutineScope.() -> Any?, completion: Continuation<Any?>): Any? {
        val scoped: suspend () -> Any? = { coroutineScope(block) }
        return scoped.startCoroutineUninterceptedOrReturn(completion)
    }
}
