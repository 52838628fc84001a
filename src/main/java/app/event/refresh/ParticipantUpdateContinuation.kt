/*
 * Sends the field map to updateParticipantFields with the current time. It stores the returned
 * participant and returns it.
 */
package app.event.refresh

import nu.veldezo.event_core.data.model.Participant
import time.Time

@Suppress("NOTHING_TO_INLINE")
inline suspend fun ParticipantRepository.updateParticipantMap(participantId: Long, map: Map<String, Any?>): Participant {
    return participantApi.updateParticipantFields(
        participantId = participantId,
        timestamp = Time.now(),
        map
    ).also { insertParticipant(it) }
}
