package api

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.ReplayPassing
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The passing endpoints of the event API, implemented by the REST client's create().
 */
interface PassingApi {
    /** The passings of one participant. */
    suspend fun getParticipantPassings(participantId: Long, timestamp: Long): List<LivePassing>

    /** The latest passings of the event. */
    suspend fun getPassings(timestamp: Long): List<LivePassing>

    /** replay: the recorded passings of one participant, replayed after the race. */
    @GET("replay/{participantId}/passings")
    suspend fun getReplayPassings(@Path("participantId") participantId: Long): List<ReplayPassing>
}
