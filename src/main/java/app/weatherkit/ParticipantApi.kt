package app.weatherkit

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The participant endpoints of the event API. Every call carries the time of the request.
 */
interface ParticipantApi {
    // refresh: the followings that FollowingRefresh syncs
    @GET("participants/{id}/following")
    suspend fun getFollowing(@Path("id") participantId: Long, @Query("type") type: String?): nu.veldezo.event_core.data.model.FollowingResponse

    @GET("participants/following")
    suspend fun getMyFollowing(): nu.veldezo.event_core.data.model.FollowingResponse

    @GET("participants/{id}")
    suspend fun getParticipant(@Path("id") participantId: Long, @Query("timestamp") timestamp: Long): Participant

    /** The participant [participantId] as entered in the race [raceId]; any race when null. */
    @GET("participants/{id}")
    suspend fun getParticipantOfRace(
        @Path("id") participantId: Long,
        @Query("race_id") raceId: Long?,
        @Query("timestamp") timestamp: Long,
    ): Participant

    /** The participants the device follows. */
    @GET("participants/followed")
    suspend fun getFollowedParticipants(@Query("timestamp") timestamp: Long): List<Participant>

    @POST("participants/{id}/follow")
    suspend fun followParticipant(@Path("id") participantId: Long, @Query("timestamp") timestamp: Long, @Body body: @JvmSuppressWildcards Map<String, Any?>): Participant

    @DELETE("participants/{id}/follow")
    suspend fun unfollowParticipant(@Path("id") participantId: Long, @Query("timestamp") timestamp: Long): Participant

    /** Follows the participant whose pin code is the body's "pincode" (-1: the pin alone names it); returns it. */
    @POST("participants/{id}/pincode")
    suspend fun updatePincode(@Path("id") participantId: Long, @Query("timestamp") timestamp: Long, @Body body: Map<String, String>): Participant

    @POST("participants/{id}/passing") // gps: the call had no endpoint
    suspend fun updatePassingTime(@Path("id") participantId: Long, @Query("timestamp") timestamp: Long, @Body body: @JvmSuppressWildcards Map<String, Any?>): Participant

    @PUT("participants/{id}/gps") // startup: the participants' sync (ParticipantsSyncJob) had no endpoint
    suspend fun updateGpsEnabled(@Path("id") participantId: Long, @Query("timestamp") timestamp: Long, @Body body: @JvmSuppressWildcards Map<String, Boolean>): Participant

    /** Starts the participant's live tracking at the body's passing time. */
    @POST("participants/{id}/tracking/start") // tracking: the call had no endpoint
    suspend fun startTracking(@Path("id") participantId: Long, @Query("timestamp") timestamp: Long, @Body body: @JvmSuppressWildcards Map<String, Any?>): Participant

    /** Stops the participant's live tracking at the body's passing time. */
    @POST("participants/{id}/tracking/stop") // tracking: the call had no endpoint
    suspend fun stopTracking(@Path("id") participantId: Long, @Query("timestamp") timestamp: Long, @Body body: @JvmSuppressWildcards Map<String, Any?>): Participant

    /** Follows the event and returns it as it now is. */
    @POST("events/{id}/follow") // detail: the event detail's Follow button's call had no endpoint
    suspend fun followEvent(@Path("id") eventId: Long, @Query("timestamp") timestamp: Long): Event

    /** Stops following the event and returns it as it now is. */
    @DELETE("events/{id}/follow")
    suspend fun unfollowEvent(@Path("id") eventId: Long, @Query("timestamp") timestamp: Long): Event

    /** The event as it now is. */
    @GET("events/{id}")
    suspend fun getEvent(@Path("id") eventId: Long): Event

    /** participants: the first page of those whose name or start number holds [query], in the race [raceId] when given. */
    @GET("participants")
    suspend fun getParticipants(@Query("query") query: String?, @Query("race_id") raceId: Long?): PagedCollection<Participant>

    /** participants: the page that a page's next link names. */
    @GET
    suspend fun getParticipantsPage(@retrofit2.http.Url url: String): PagedCollection<Participant>

    /** One page of the events the app can show. */
    @GET("events")
    suspend fun getEvents(@Query("page") page: Int): PagedCollection<Event>

    /** The participant's sponsor stats in the race [raceId]: one item per leg of a multisport race. */
    @GET("participants/{id}/sponsors")
    suspend fun getSponsors(@Path("id") participantId: Long, @Query("race_id") raceId: Long): List<MultiSportStatsItem>

    /** Sends which participants (by id) the participant follows in the race [raceId]; returns it. */
    @PUT("participants/{id}/following")
    suspend fun updateFollowing(
        @Path("id") participantId: Long,
        @Query("race_id") raceId: Long,
        @Body following: Map<Long, Boolean>,
    ): Participant

    /** Replaces the participant's fields in [body]; returns the participant as it now is. */
    @PUT("participants/{id}")
    suspend fun updateParticipant(
        @Path("id") participantId: Long,
        @Query("timestamp") timestamp: Long,
        @Body body: @JvmSuppressWildcards Map<String, Any?>,
    ): Participant

    /** Changes only the participant's fields in [body]; returns the participant as it now is. */
    @PATCH("participants/{id}")
    suspend fun updateParticipantFields(
        @Path("id") participantId: Long,
        @Query("timestamp") timestamp: Long,
        @Body body: @JvmSuppressWildcards Map<String, Any?>,
    ): Participant

    /** The participants the user follows in the event [eventId]. */
    /** The participant's splits per sport, as its timing has them so far. */
    @GET("participants/{id}/splits")
    suspend fun getParticipantSplits(@Path("id") participantId: Long): List<nu.veldezo.event_core.data.model.SportSplits>

    @GET("events/{id}/followings")
    suspend fun getFollowings(@Path("id") eventId: Long): ParticipantList
}
