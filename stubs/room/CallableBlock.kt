// Stand-in for the suspend block of Room's coroutine support that runs a DAO callable on the
// context it is dispatched to.
package room

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

class CallableBlock(
    private val callable: Callable<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = callable.call()
}
