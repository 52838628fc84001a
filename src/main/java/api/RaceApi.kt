package api

import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.EventRawRecord
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceTeam
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The race endpoints of the event API, implemented by the REST client's create().
 */
interface RaceApi {
    /** The races of the event [eventId], with the parts named by [include]. */
    @GET("events/{id}/races")
    suspend fun getRaces(
        @Path("id") eventId: Long,
        @Query("include") include: String,
        @Query("paginate") paginate: Boolean,
    ): List<Race>

    /** The records of the race [raceId]. */
    @GET("races/{id}/records")
    suspend fun getRecords(@Path("id") raceId: Long): List<EventRawRecord>

    /** The teams of the race [raceId]. */
    @GET("races/{id}/teams")
    suspend fun getTeams(@Path("id") raceId: Long): List<RaceTeam>

    // plus: the race view model's splits sync
    /** The sport splits of the race [raceId]. */
    @GET("races/{id}/splits")
    suspend fun getSplits(@Path("id") raceId: Long): List<nu.veldezo.event_core.data.model.SportSplits>
}
