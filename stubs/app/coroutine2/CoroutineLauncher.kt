// Stand-in for the shrunk entries of kotlinx-coroutines that run a block in another context and
// suspend until it completes (withContext), called from Java with an explicit continuation, and
// that start a coroutine in a scope (launch); kotlinx-coroutines does the work.
package app.coroutine2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.ApiResponse
import request.safeApiCall
import result.valueOrNull as successValue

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

    /**
     * Starts [block] in [scope] (launch as the compiled call passes it): a null [context] adds
     * nothing, a null [start] starts at once, and [defaults] is the bit mask of defaulted arguments.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ): Job = scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT, block)

    /** Starts [block] as a new coroutine of [scope]; it runs until done or the scope is cancelled. */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)

    /** Runs [call] and wraps its outcome instead of throwing: SUCCESS with its value, or ERROR. */
    suspend fun <T> safeCall(call: suspend () -> T): ApiResponse<T> = safeApiCall(call)

    /** The value of [response] when the call succeeded, else null. */
    fun <T> valueOrNull(response: ApiResponse<T>): T? = response.successValue()
}
