/*
 * Sends the passing-time map, stamped with the current time. It stores the participant the server
 * returns and returns it.
 */
package app.event.refresh

import nu.veldezo.event_core.data.model.Participant
import time.Time

@Suppress("NOTHING_TO_INLINE")
inline suspend fun ParticipantRepository.fetchPassingTime(participantId: Long, map: Map<String, Any?>): Participant {
    return participantApi.updatePassingTime(
        participantId = participantId,
        timestamp = Time.now(),
        map
    ).also { insertParticipant(it) }
}
