package app.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The selfie endpoints of the event API, implemented by the REST client's create().
 */
interface SelfieApi {
    /** Removes the signed-in user's selfie [selfieId]. */
    @DELETE("selfies/{id}")
    suspend fun deleteSelfie(@Path("id") selfieId: Long)

    /** Removes the signed-in user's selfie whose image is at [imageUrl]. */
    @DELETE("selfies")
    suspend fun deleteSelfieByImage(@Query("image_url") imageUrl: String)

    /** The signed-in user's selfies, a JSON array of id and image_url. */
    @GET("selfies")
    suspend fun loadSelfies(): ResponseBody

    /** The overlays the event offers for selfies, a JSON array of id, name, image and dynamic. */
    @GET("selfies/overlays")
    suspend fun loadOverlays(): ResponseBody

    /** Uploads a selfie: the multipart form of allowed_to_use and image. */
    @POST("selfies")
    suspend fun uploadSelfie(@Body body: MultipartBody): ResponseBody
}
