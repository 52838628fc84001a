package api

import nu.veldezo.event_core.data.model.ContactInfo
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The contact information endpoints of the event API, implemented by the REST client's create().
 */
interface ContactApi {
    /** How to reach the organisation of the event [eventId]. */
    @GET("events/{id}/contact")
    suspend fun getContactInfo(@Path("id") eventId: Long): ContactInfo
}
