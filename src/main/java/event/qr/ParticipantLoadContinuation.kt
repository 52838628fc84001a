/*
 * Coroutine body for one profile lookup: marks loading, fetches the participant by the code's
 * participant and race ids, then calls finish.
 */
package event.qr

import api.dataOrNull
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.ProfileQr

class ParticipantLoadContinuation(
    private val viewModel: ProfileQrViewModel,
    private val profileQr: ProfileQr,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ensureReady()

        val participant = viewModel.participantsRepository
            .getParticipantsByRace(profileQr.participantId, profileQr.raceId)
            .dataOrNull()

        // With no data the earlier participant stays, and finish judges it by comparing ids.
        if (participant != null) {
            viewModel.mutableParticipant.value = participant
        }

        viewModel.finish()
    }
}
