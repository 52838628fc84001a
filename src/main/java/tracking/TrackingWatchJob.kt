package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Forgets the followed participant when it has left the race shown. [completion] is the launching
 * continuation, unused.
 */
class TrackingWatchJob(
    private val viewModel: TrackingViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = viewModel.selectedParticipantId.value ?: return
        val participants = viewModel.raceParticipants.value ?: return
        if (participants.none { it.id == id }) viewModel.selectParticipantId(null)
    }
}
