package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonClass

/** The identity server's answer to a login or registration: the session token (none until the e-mail is confirmed) and the user. */
@JsonClass(generateAdapter = true)
data class UserToken(
    val api_token: AuthToken?,
    val user: User,
) {
    /** The session token ([api_token]), as the login and registration coroutines read it. */
    val authToken: AuthToken? get() = api_token
}
