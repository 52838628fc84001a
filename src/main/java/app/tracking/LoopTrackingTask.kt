package app.tracking

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * Sends a passing of [participant] at the race's first timing loop [loop] now, then syncs the
 * participant's live locations once the sync under way has finished, and runs [callback]. A
 * rejected passing is posted to the view model's tracking signal and [callback] does not run.
 */
class LoopTrackingTask(
    val viewModel: GpsTrackingViewModel,
    val participant: Participant,
    val race: Race,
    val loop: TimingLoop,
    val callback: () -> Unit,
) {
    suspend fun run() {
        var rejected = false
        viewModel.passingUploaderB.uploadPassingAndTrack { error ->
            rejected = true
            viewModel.trackingSignalView.postValue(error)
        }
        if (rejected) return
        viewModel.liveSourceB.collectLocations(participant.id)
        callback()
    }
}
