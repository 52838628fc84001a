package nu.veldezo.sportid.data.model

import com.squareup.moshi.Json

/**
 * A SportID session: the bearer [value] sent with requests and the [refreshToken] that obtains a
 * new one when it expires.
 */
data class AuthToken(
    @Json(name = "token") val value: String,
    @Json(name = "refresh_token") val refreshToken: String,
)
