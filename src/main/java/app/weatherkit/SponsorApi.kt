package app.weatherkit

import nu.veldezo.event_core.data.model.SponsorCategory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The sponsor endpoints of the event API.
 */
interface SponsorApi {
    /** The sponsor categories of the race [raceId], each with its sponsors. */
    @GET("events/{id}/sponsors")
    suspend fun getSponsorCategories(@Path("id") raceId: Long): List<SponsorCategory>
}
