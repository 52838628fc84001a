/*
 * Starts tracking for the participant's id through the owner's tracking flow, with the loading
 * state shown until the call returns.
 */
package app.tracking

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant

class StartParticipantTrackingCoroutine(
    private val owner: GpsTrackingViewModel,
    private val participant: Participant,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.startLoading()
        owner.trackingFlow.startTracking(participant.id)
        owner.stopLoading()
    }
}
