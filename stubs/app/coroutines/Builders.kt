// Stand-in for the shrunk kotlinx.coroutines builders (launch and coroutineScope) under the name the
// code calls, over the published kotlinx-coroutines.
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

object Builders {
    /** Starts [block] in [scope] with [context] added, as kotlinx.coroutines' launch does. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart,
        block: suspend CoroutineScope.() -> Unit,
    ): LaunchedJob = scope.launch(context, start, block)

    /** Runs [block] in a child scope and returns its result once all its children are done. */
    suspend fun <R> coroutineScope(block: suspend CoroutineScope.() -> R): R =
        kotlinx.coroutines.coroutineScope(block)
}
