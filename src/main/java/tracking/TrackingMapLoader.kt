package tracking

import app.tracking.TrackingMapObserver
import app.tracking.raceLive
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Sets the map up, then draws the race (observer kind 0) and follows the selected participant
 * (kind 1) for as long as the view lives. [completion] is the launching continuation, unused.
 */
class TrackingMapLoader(
    private val fragment: TrackingMapFragment,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.setupMap()
        // No observers are added once the view's scope is cancelled during the setup.
        scope.ensureActive()
        val owner = fragment.viewLifecycleOwner
        fragment.raceDetailViewModel.raceLive.observe(owner, TrackingMapObserver(fragment, 0))
        fragment.trackingViewModel.selectedParticipantId.observe(owner, TrackingMapObserver(fragment, 1))
    }
}
