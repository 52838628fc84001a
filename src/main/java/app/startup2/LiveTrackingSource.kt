/*
 * Chooses the participant sync path by kind. Kind 0 first calls firstLocation on the GPS
 * repository and hands off the normal sync scope. Every other value cancels the repository's
 * active coroutine before handing off the forced-sync scope.
 */
package app.startup2

import app.event.refresh.GpsLiveTrackingRepository
import app.event.refresh.ParticipantRepository
import app.coroutine2.y_2

class LiveTrackingSource(
  val gpsLiveTrackingRepository: GpsLiveTrackingRepository,
  val participantsRepository: ParticipantRepository,
  val kind: Int,
) {
  suspend fun collectLocations(eventId: Long) {
    when (kind) {
      0 -> {
        gpsLiveTrackingRepository.firstLocation()
        y_2.j(ParticipantsSyncScope(this, eventId, null))
      }
      else -> {
        gpsLiveTrackingRepository.cancelActiveCoroutine()
        y_2.j(ParticipantsForcedSyncScope(this, eventId, null))
      }
    }
  }
}
