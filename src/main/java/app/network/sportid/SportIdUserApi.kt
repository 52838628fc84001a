package app.network.sportid

import nu.veldezo.sportid.data.model.AuthToken
import retrofit2.Call

/**
 * The user endpoints of the SportID service.
 */
interface SportIdUserApi {
    /**
     * Exchanges the current "token" and its "refresh_token" for a new session. A blocking call, as
     * the authenticator runs on OkHttp's thread.
     */
    fun refreshToken(body: Map<String, String>): Call<TokenResponse>

    /** The answer to a refresh; [token] is null when the service sent none. */
    data class TokenResponse(
        val token: AuthToken?,
    )
}
