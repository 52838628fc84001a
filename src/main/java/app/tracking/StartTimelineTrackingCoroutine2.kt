/*
 * Starts timeline GPS tracking for one participant at a timing loop. It first writes the given
 * time as the participant's passing time, then hands the participant, race, loop, time and
 * dispatcher to the view model.
 */
package app.tracking

import Ae.ActionDispatcher
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

class StartTimelineTrackingCoroutine2(
    private val service: GpsTrackingViewModel,
    private val participant: Participant,
    private val time: ZonedDateTime,
    private val race: Race,
    private val loop: TimingLoop,
    private val config: ActionDispatcher
) {
    suspend fun run() {
        // The same time goes to both calls, so the stored passing time matches the tracking start.
        service.participantsRepository.updatePassingTime(participant.id, time, false, true)
        service.startTracking(participant, race, loop, time, GpsTrackingService.Type.TIMELINE, config)
    }
}
