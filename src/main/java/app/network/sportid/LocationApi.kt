/*
 * Declares a Retrofit multipart upload of a location image, with `id` filled into the URL path.
 * The part name embeds "image.jpg" as the filename in the part header.
 */
package app.network.sportid

import nu.veldezo.shared.data.network.Enveloped
import nu.veldezo.sportid.data.model.Location
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface LocationApi {
    @Enveloped
    @Multipart
    @POST("v1/locations/{id}/update")
    suspend fun uploadLocationImage(
        @Path("id") id: Long,
        @Part("image\"; filename=\"image.jpg\"") image: RequestBody?,
    ): Location
}
