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

    /** livemap: the participants' latest live passings (their positions on the course). */
    @GET("passings")
    suspend fun getPassings(@retrofit2.http.Query("timestamp") timestamp: Long): List<nu.veldezo.event_core.data.model.LivePassing>
}
