package app.startup

import nu.veldezo.event_core.data.model.Participant
import result.valueOrNull

/**
 * The confirmation of the unfollow-participant dialog: unfollows [participant] at the server and
 * publishes the participant it returns; a failed call publishes nothing.
 */
class LoadParticipantAction(private val viewModel: StartupViewModel, private val participant: Participant) {
    suspend operator fun invoke() {
        viewModel.participantsRepository.unfollowParticipant(participant.id).valueOrNull()?.let { viewModel.participantUpdates.value = it }
    }
}
