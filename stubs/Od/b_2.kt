// Stand-in for the shrunk start-up coroutine of the application under the name the code calls: it
// runs the first-commit TrueTimeInitializer, which keeps the network-time cache fresh.
package Od

import app.navigation.TrueTimeInitializer
import com.journeyapps.barcodescanner.h_2
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [TrueTimeInitializer] over [cache] with [startedAt]. [completion] is the slot the compiled
 * lambda keeps for its continuation; a fresh block has none.
 */
class b_2(
    private val cache: h_2,
    private val startedAt: Instant?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TrueTimeInitializer(cache, startedAt)()
    }
}
