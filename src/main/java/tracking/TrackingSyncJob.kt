package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the race [TrackingViewModel.resolveRace] picks when no race is shown yet. [completion] is the launching
 * continuation, unused.
 */
class TrackingSyncJob(
    private val viewModel: TrackingViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.raceId.value == null) {
            viewModel.resolveRace()
        }
    }
}
