/*
 * Re-binds one participant row every second until the calling scope is cancelled, and cancellation
 * also ends the wait inside delay.
 */
package app.race

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState

suspend fun CoroutineScope.raceProgressLoop(
    vh: ParticipantViewHolder,
    participant: Participant,
    raceState: RaceState?
) {
    while (isActive) {
        vh.bindParticipant(participant, raceState)
        delay(1000L)
    }
}
