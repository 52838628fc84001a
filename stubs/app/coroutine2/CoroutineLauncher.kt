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

    /**
     * Starts [block] in [scope] (CoroutineScope.launch with its defaults, as the compiled call
     * passes them): a null [context] adds nothing and a null [start] starts at once; [defaults]
     * is the bit mask of the defaulted arguments.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): kotlinx.coroutines.Job =
        scope.launch(
            context ?: kotlin.coroutines.EmptyCoroutineContext,
            start ?: kotlinx.coroutines.CoroutineStart.DEFAULT,
            block,
        )
    /** Runs [call] and wraps its outcome: its value on success, the failure otherwise. */
    suspend fun <T> safeCall(call: suspend () -> T): network.ApiResponse<T> = request.safeApiCall(call)

    /** The value of a successful [response], or null when the call failed. */
    fun <T> valueOrNull(response: network.ApiResponse<T>): T? = response.data.takeIf {
        response.status == nu.veldezo.shared.data.network.Status.SUCCESS
    }

    /** Starts [block] as a new coroutine of [scope]; it runs until done or the scope is cancelled. */
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)
}
