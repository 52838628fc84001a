package api

import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.ReplayPassing
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The passing endpoints of the event API, implemented by the REST client's create().
 */
interface PassingApi {
    /** The passings of one participant. */
    @GET("participants/{id}/passings")
    suspend fun getParticipantPassings(@Path("id") participantId: Long, @Query("timestamp") timestamp: Long): List<LivePassing>

    /** The latest passings of the event. */
    @GET("passings")
    suspend fun getPassings(@Query("timestamp") timestamp: Long): List<LivePassing>

    /** replay: the recorded passings of one participant, replayed after the race. */
    @GET("replay/{participantId}/passings")
    suspend fun getReplayPassings(@Path("participantId") participantId: Long): List<ReplayPassing>
}
