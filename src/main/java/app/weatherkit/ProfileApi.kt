package app.weatherkit

import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Profile
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The profile endpoints of the event API.
 */
interface ProfileApi {
    @GET("profile")
    suspend fun getProfile(): Profile

    /** Links the device's unique identifier to a profile and returns it. */
    @POST("profile/sync")
    suspend fun sync(@Body body: Map<String, String?>): Profile

    /** Subscribes the profile to the newsletter ([body]'s "newsletter") and returns the profile. */
    @PUT("profile/newsletter")
    suspend fun updateNewsletter(@Body body: Map<String, Boolean>): Profile

    @PUT("profile/settings")
    suspend fun updateSettings(@Body body: Map<String, @JvmSuppressWildcards Any>): Profile

    /** The updates of the participants linked to the profile (started, finished...). */
    @GET("profile/participants")
    suspend fun getParticipants(): List<ListUpdate>

    /** profile: the profile's activities, the updates of the participants the user follows (LoadActivitiesJob). */
    @GET("profile/activities")
    suspend fun getActivities(): List<ListUpdate>

    /** Replaces the profile's photo with the image sent and returns the updated profile. */
    @Multipart
    @POST("profile/avatar")
    suspend fun uploadAvatar(@Part image: MultipartBody.Part): Profile

    /** The profile as it is kept for the event [raceId]. */
    @GET("events/{id}/profile")
    suspend fun getRaceProfile(@Path("id") raceId: Long): Profile

    /** Saves the profile fields in [params] and returns the profile. */
    @POST("profile")
    suspend fun saveProfile(@Body params: Map<String, String>): Profile

    /** Saves the profile fields in [params] for the event [raceId] and returns the profile. */
    @POST("events/{id}/profile")
    suspend fun saveRaceProfile(@Body params: Map<String, String>, @Path("id") raceId: Long): Profile

    /** Clears what the server keeps cached for this profile. */
    @DELETE("profile/cache")
    suspend fun clearCache()

    /** Resets the profile to a fresh one and returns it. */
    @POST("profile/reset")
    suspend fun reset(): Profile
}
