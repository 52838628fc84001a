/*
 * Fetches a participant using the current time as timestamp. Unlike its siblings, it stores
 * nothing.
 */
package app.event.refresh

import nu.veldezo.event_core.data.model.Participant
import time.Time

@Suppress("NOTHING_TO_INLINE")
inline suspend fun ParticipantRepository.loadParticipant(participantId: Long): Participant {
    return participantApi.getParticipant(
        participantId = participantId,
        timestamp = Time.now(),
    )
}
