// Stand-in for the shrunk coroutine builders of kotlinx-coroutines (MainScope, launch with its
// defaults mask, withContext and withTimeoutOrNull) under the name the code calls;
// kotlinx-coroutines does the work.
package app.coroutine2

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object y_2 {
    /** A new scope on the main thread with a supervisor job. */
    @JvmStatic
    fun d(): CoroutineScope = MainScope()

    /**
     * Launches [block] in [scope]. Bit 1 of [mask] means [context] takes its default (none), bit 2
     * means [start] does (CoroutineStart.DEFAULT).
     */
    @JvmStatic
    fun A(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int = 0
    ): Job {
        val launchContext = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val launchStart = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launch(launchContext, launchStart, block)
    }

    /** Runs [block] with [context] and returns its result. */
    @JvmStatic
    suspend fun <T> K(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** Runs [block]; null when it has not finished within [timeMillis] milliseconds, and it is then cancelled. */
    @JvmStatic
    suspend fun <T> L(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? = withTimeoutOrNull(timeMillis, block)

    /** Runs [block] in a new scope that waits for its children (coroutineScope). */
    @JvmStatic
    suspend fun <T> j(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    /** Suspends for [timeMillis] milliseconds (delay). */
    @JvmStatic
    suspend fun k(timeMillis: Long) = delay(timeMillis)
}
