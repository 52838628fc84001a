package api

import nu.veldezo.event_core.gps_tracking.GpsTrackingSession
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The endpoints of the GPS tracking service, implemented by the REST client's create().
 */
interface GpsApi {
    /** This device's current tracking session. */
    @GET("sessions/current")
    suspend fun getCurrentSession(): GpsTrackingSession

    /** Sends a passing of a timing loop in the session [sessionId]. */
    @POST("sessions/{id}/passings")
    suspend fun sendPassing(@Path("id") sessionId: Long, @Body body: Map<String, @JvmSuppressWildcards Any>)
}
