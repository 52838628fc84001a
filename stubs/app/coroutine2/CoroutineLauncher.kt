// Stand-in for the shrunk entries of kotlinx-coroutines that run a block in another context and
// suspend until it completes (withContext), called from Java with an explicit continuation, and
// that start a coroutine in a scope (launch); kotlinx-coroutines does the work.
package app.coroutine2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineLauncher {

    /**
     * Runs [block] in the caller's context plus [context]. From Java the last argument is the
     * caller's continuation, and the result is either the block's value or COROUTINE_SUSPENDED.
     */
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** Same as [withContext]; the DAOs of the other database reach it under this name. */
    @JvmStatic
    suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    /** Starts [block] as a new coroutine of [scope]; it runs until done or the scope is cancelled. */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)
}
