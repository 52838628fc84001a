package api

import app.weatherkit.SponsorApi
import nu.veldezo.event_core.data.model.SponsorCategory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The sponsor endpoint of the event API, implemented by the REST client's create(); [asSponsorApi]
 * hands it to the sponsor repository as the [SponsorApi] it reads.
 */
interface SponsorCategoriesApi {
    /** The sponsor categories of the event [raceId], each with its sponsors. */
    @GET("events/{id}/sponsors")
    suspend fun getSponsorCategories(@Path("id") raceId: Long): List<SponsorCategory>
}

/** This endpoint as the repository's [SponsorApi]. */
fun SponsorCategoriesApi.asSponsorApi(): SponsorApi = object : SponsorApi {
    override suspend fun getSponsorCategories(raceId: Long) = this@asSponsorApi.getSponsorCategories(raceId)
}
