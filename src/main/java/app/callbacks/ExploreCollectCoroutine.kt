/*
 * Collects the view model's refreshing LiveData as a flow, feeding each Boolean to EventCallback
 * branch 0 to show or hide the snackbar.
 */
package app.callbacks

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.explore.ExploreFragment

class ExploreCollectCoroutine(val fragment: ExploreFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.refreshing.asFlow().collect(EventCallback(0, fragment))
    }
}
