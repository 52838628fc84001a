package api

import nu.veldezo.event_core.data.model.LivePassing

/**
 * The passing endpoints of the event API, implemented by the REST client's create().
 */
interface PassingApi {
    /** The passings of one participant. */
    suspend fun getParticipantPassings(participantId: Long, timestamp: Long): List<LivePassing>

    /** The latest passings of the event. */
    suspend fun getPassings(timestamp: Long): List<LivePassing>
}
