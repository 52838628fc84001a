package app.weatherkit

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Participant

/**
 * The participant endpoints of the event API. Every call carries the time of the request.
 */
interface ParticipantApi {
    suspend fun getParticipant(participantId: Long, timestamp: Long): Participant

    suspend fun getFollowedParticipants(timestamp: Long): List<Participant>

    suspend fun followParticipant(participantId: Long, timestamp: Long, body: Map<String, Any?>): Participant

    suspend fun unfollowParticipant(participantId: Long, timestamp: Long): Participant

    suspend fun updatePincode(participantId: Long, timestamp: Long, body: Map<String, String>): Participant

    suspend fun updatePassingTime(participantId: Long, timestamp: Long, body: Map<String, Any?>): Participant

    suspend fun updateGpsEnabled(participantId: Long, timestamp: Long, body: Map<String, Boolean>): Participant

    /** Follows the event and returns it as it now is. */
    suspend fun followEvent(eventId: Long, timestamp: Long): Event

    /** Stops following the event and returns it as it now is. */
    suspend fun unfollowEvent(eventId: Long, timestamp: Long): Event
}
