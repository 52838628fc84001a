/*
 * Redraws a holder's progress ring from freshly computed participant stats each second until the
 * calling coroutine scope is cancelled.
 */
package participants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import timeline.progress
import nu.veldezo.event_core.data.model.Participant

suspend fun CoroutineScope.updateParticipantProgress(
    holder: ParticipantViewHolder,
    participant: Participant,
) {
    while (isActive) {

        holder.binding.donProgress.progress = participant.stats().progress()

        delay(1000)
    }
}
