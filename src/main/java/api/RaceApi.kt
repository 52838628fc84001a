package api

import nu.veldezo.event_core.data.model.Race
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
}
