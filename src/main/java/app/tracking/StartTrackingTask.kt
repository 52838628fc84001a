package app.tracking

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * Starts the GPS tracking of [participant] in [race] from [loop]: the server takes the passing
 * time and starts the live track, then the participant's live locations are synced (replacing the sync
 * under way) and [callback] runs. A rejected start is posted to the view model's tracking signal and [callback] does not run.
 */
class StartTrackingTask(
    val loop: TimingLoop,
    val time: ZonedDateTime,
    val participant: Participant,
    val race: Race,
    val type: GpsTrackingService.Type,
    val viewModel: GpsTrackingViewModel,
    val callback: () -> Unit,
) {
    suspend fun run() {
        var rejected = false
        viewModel.passingUploaderA.uploadPassingAndTrack { error ->
            rejected = true
            viewModel.trackingSignalView.postValue(error)
        }
        if (rejected) return
        viewModel.liveSourceA.collectLocations(participant.id)
        // tracking2: the first-commit starter keeps the session (GpsSessionStarter), then runs callback.
        startGpsSession(loop, time, participant, race, type, viewModel, callback)
    }
}
