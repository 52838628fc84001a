/*
 * Fetches passings, then refreshes participants with the configured timeout, running the two API
 * calls one after the other.
 */
package app.startup2

import app.jalrinia.CameraUpdates
import app.event.refresh.FetchPassingsRequest
import app.event.refresh.ParticipantRefresh

class EventSyncJob(
        private val owner: PassingUploader,
        private val timeoutMillis: Long,
) {
  suspend operator fun invoke(): Any? {
    // The passings result is discarded; only the participant refresh's unwrapped value is
    // returned.
    CameraUpdates.unwrapResponse(
            CameraUpdates.apiCall(FetchPassingsRequest(owner.passingRepository, null)))
    return CameraUpdates.unwrapResponse(
            CameraUpdates.apiCall(ParticipantRefresh(timeoutMillis, null, owner.participantsRepository)))
  }
}
