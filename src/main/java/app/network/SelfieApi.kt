package app.network

import retrofit2.http.DELETE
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
}
