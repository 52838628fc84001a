// Stand-in for the shrunk entry of kotlinx-coroutines that runs a block in another context and
// suspends until it completes (withContext), called from Java with an explicit continuation;
// kotlinx-coroutines does the work.
package app.coroutine2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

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
}
