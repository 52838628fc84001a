/*
 * Suspend block that loads the fragment's map, stops if its scope was cancelled in the meantime,
 * and then observes the race with a ShareResultObserver tied to the view lifecycle.
 */
package app.race.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

class SelfieStateCollector(
    private val fragment: ScreenSlideShareResultSelfieFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadMap()
        scope.ensureActive()
        fragment.viewModel.race.observe(
            fragment.viewLifecycleOwner, ShareResultObserver(fragment, 0)
        )
    }

}
