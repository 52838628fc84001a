package app.tracking

import app.jalrinia.CameraUpdates
import app.event.refresh.ParticipantRepository

/**
 * Synchroniseert alle deelnemers via [ParticipantRepository.syncAll].
 *
 * @param owner De [RaceDetailViewModel] die de deelnemers moet synchroniseren
 */
suspend fun syncParticipants(owner: RaceDetailViewModel) {
    val result = ParticipantRepository.syncAll(owner.participantsRepository)
    // The result is passed on unchecked; success or failure is decided in handleResponse.
    CameraUpdates.handleResponse(result)
}
