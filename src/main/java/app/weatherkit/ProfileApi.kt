package app.weatherkit

import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Profile
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The profile endpoints of the event API.
 */
interface ProfileApi {
    @GET("profile")
    suspend fun getProfile(): Profile

    /** Links the device's unique identifier to a profile and returns it. */
    suspend fun sync(body: Map<String, String?>): Profile

    suspend fun updateNewsletter(body: Map<String, Boolean>): Profile

    suspend fun updateSettings(body: Map<String, Any>): Profile

    /** The updates of the participants linked to the profile (started, finished...). */
    @GET("profile/participants")
    suspend fun getParticipants(): List<ListUpdate>

    /** Replaces the profile's photo with the image sent and returns the updated profile. */
    @Multipart
    @POST("profile/avatar")
    suspend fun uploadAvatar(@Part image: MultipartBody.Part): Profile
}
