package callback

import app.tracking.GpsTrackingViewModel
import nu.veldezo.event_core.data.model.Participant

/**
 * Runs once [participant]'s timeline tracking runs: the participant becomes [owner]'s tracked one,
 * then [then] (the caller's follow-up) runs.
 */
class TrackingResultCallback(
    private val owner: GpsTrackingViewModel,
    private val participant: Participant,
    private val then: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        owner.trackingFlow.startTracking(participant.id)
        then()
    }
}
