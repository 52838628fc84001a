/*
 * Declares the Retrofit account endpoints: token refresh, login, logout, password reset,
 * registration, verification resend and user updates. Each request body is a map serialized by the
 * converter. `refreshToken` alone returns a `Call`, which lets `SportIdAuthenticator` execute it
 * synchronously outside a coroutine.
 */
package app.network.sportid

import nu.veldezo.shared.data.network.Enveloped
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Keeps `Map<String, Any?>` free of Java wildcards in the reflected signatures, which Retrofit
 * needs to pick a body converter.
 */
@JvmSuppressWildcards
interface UserApi {
    @POST("v1/token/refresh")
    fun refreshToken(@Body body: Map<String, Any?>): Call<UserToken>

    @POST("v2/auth/login")
    suspend fun login(@Body body: Map<String, Any?>): UserToken

    @POST("v2/auth/logout")
    suspend fun logout(@Body body: Map<String, Any?>)

    @POST("v1/forgot-password/request")
    suspend fun requestPasswordReset(@Body body: Map<String, Any?>)

    @POST("v2/auth/register")
    suspend fun register(@Body body: Map<String, Any?>): UserToken

    @Enveloped
    @POST("v2/auth/email/resend")
    suspend fun resendVerificationEmail(@Body body: Map<String, Any?>): User

    /**
     * Three methods post to "v1/user/update". The `Response`-returning forms hand back non-2xx
     * results instead of throwing.
     */
    @Enveloped
    @Multipart
    @POST("v1/user/update")
    suspend fun uploadAvatar(@Part("avatar\"; filename=\"avatar.jpg\"") avatar: RequestBody?): Response<User>

    @Enveloped
    @POST("v1/user/update")
    suspend fun updateUser(@Body body: Map<String, Any?>): User

    @Enveloped
    @POST("v1/user/update")
    suspend fun updateUserWithResponse(@Body body: Map<String, Any?>): Response<User>
}
