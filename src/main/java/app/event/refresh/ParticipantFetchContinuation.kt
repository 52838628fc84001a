/*
 * Sends the field map to the participant-update endpoint, stamped with the current time. It stores
 * the returned participant and returns it.
 */
package app.event.refresh

import nu.veldezo.event_core.data.model.Participant
import time.Time

@Suppress("NOTHING_TO_INLINE")
inline suspend fun ParticipantRepository.fetchParticipant(participantId: Long, map: Map<String, Any?>): Participant {
    return participantApi.updateParticipant(
        participantId = participantId,
        timestamp = Time.now(),
        map
    ).also { insertParticipant(it) }
}
