/*
 * Hands the fragment, Lifecycle.State.STARTED and an ExploreCollectCoroutine for the same fragment
 * to s0_2.q; the scope argument is unused.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.s0_2
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.explore.ExploreFragment

class ExploreStartCoroutine(val fragment: ExploreFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        s0_2.q(fragment, Lifecycle.State.STARTED, ExploreCollectCoroutine(fragment))
    }
}
