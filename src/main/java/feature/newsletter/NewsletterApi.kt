package feature.newsletter

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The newsletter endpoint of the event API, implemented by the REST client's create(). */
interface NewsletterApi {
    /** Subscribes the user to the newsletter of the event [eventId]. */
    @POST("events/{id}/newsletter")
    suspend fun subscribe(@Path("id") eventId: Long, @Body body: Map<String, @JvmSuppressWildcards Any>): Map<String, @JvmSuppressWildcards Any>
}
