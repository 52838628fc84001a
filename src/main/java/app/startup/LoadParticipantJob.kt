/*
 * Finds a participant by id in the local DAO, or else through an API call, and posts it to
 * participantOverrideEvent. When neither source yields one, nothing is posted.
 */
package app.startup

import app.jalrinia.CameraUpdates
import app.event.refresh.ParticipantRepository
import app.event.refresh.loadParticipant
import nu.veldezo.event_core.data.model.Participant

internal class LoadParticipantJob(
    private val viewModel: StartupViewModel,
    private val participantId: Long,
) {
    internal suspend fun run() {
        val repository: ParticipantRepository = this@LoadParticipantJob.viewModel.participantsRepository
        // Local copy first, remote only when it is missing
        var participant: Participant? = repository.participantDao.getById(this@LoadParticipantJob.participantId)
        if (participant == null) {
            // The API result goes through CameraUpdates.valueOrNull and a nullable cast, so
            // participant can still be null here.
            participant = CameraUpdates.valueOrNull(
                CameraUpdates.apiCall { repository.loadParticipant(this@LoadParticipantJob.participantId) },
            ) as Participant?
        }
        if (participant != null) {
            this@LoadParticipantJob.viewModel.participantOverrideEvent.postValue(participant)
        }
    }
}
