package api

import nu.veldezo.event_core.data.model.Race
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The race endpoints of the event API, implemented by the REST client's create().
 */
interface RaceApi {
    /** The races of the event [eventId]. */
    @GET("events/{id}/races")
    suspend fun getRaces(@Path("id") eventId: Long): List<Race>
}
