package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Drops the points-of-interest selection when the selected point is no longer among the race's
 * points. [completion] is the launching continuation, unused.
 */
class TrackingUpdateJob(
    private val viewModel: TrackingViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val selected = viewModel.selectedPoi.value ?: return
        if (selected !in viewModel.pois.value.orEmpty()) viewModel.updateSelectedMarker(null)
    }
}
