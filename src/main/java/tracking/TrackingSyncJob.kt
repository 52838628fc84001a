package tracking

import event.state.EventState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the selected event's race when no race is shown yet. [completion] is the launching
 * continuation, unused.
 */
class TrackingSyncJob(
    private val viewModel: TrackingViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.raceId.value == null) {
            viewModel.raceId.value = EventState.getRaceId()
        }
    }
}
