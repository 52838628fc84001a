/*
 * Starts GPS tracking of type TIMELINE for a participant when the repository reports no current
 * session. Otherwise it collects that participant's locations through the map flow. Both paths run
 * inside the owner's loading state.
 */
package app.tracking

import callback.TrackingResultCallback
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

class StartTimelineTrackingCoroutine(
    private val owner: GpsTrackingViewModel,
    private val participant: Participant,
    private val race: Race,
    private val timingLoop: TimingLoop,
    private val eventConfig: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.startLoading()
        if (owner.gpsLiveTrackingRepository.currentSession() == null) {
            val tracking = GpsTrackingService.Type.TIMELINE
            // The constructor's eventConfig lambda reaches only this callback, while startTracking
            // gets the participant's own eventConfig.
            val callback = TrackingResultCallback(owner, participant, eventConfig)
            GpsTrackingViewModel.startTracking(
                owner = owner,
                participant = participant,
                race = race,
                timingLoop = timingLoop,
                eventConfig = participant.eventConfig,
                type = tracking,
                onResult = callback,
            )
        } else {
            // An existing session is reused rather than started again, so only location collection
            // is needed.
            owner.mapFlow.collectLocations(participant.id)
        }
        owner.stopLoading()
    }
}
