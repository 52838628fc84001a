package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the details of the race's participants every 30 s while the map shows, on the view
 * model's [TrackingViewModel.refreshTimer]. [completion] is the launching continuation, unused.
 */
class TrackingRefreshJob(
    private val viewModel: TrackingViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshTimer.start(30_000L) {
            val participants = viewModel.raceParticipants.value.orEmpty()
            if (participants.isNotEmpty()) viewModel.loadParticipantDetails(participants)
        }
    }
}
