package api

import nu.veldezo.event_core.data.model.ContinentCountries
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The country endpoints of the event API, implemented by the REST client's create().
 */
interface CountryApi {
    /** The countries of [continent] (lower-case continent name) that have events, with counts. */
    @GET("countries")
    suspend fun getCountriesByContinent(@Query("continent") continent: String): List<ContinentCountries>
}
