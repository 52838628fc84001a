package app.auth

import app.util2.DateTimeUtils
import com.google.common.util.concurrent.b_2
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.UserToken

/** Keeps the session token of [userToken] (none until the e-mail is confirmed), which later calls carry. */
internal fun storeToken(userToken: UserToken) {
    val token = userToken.api_token ?: return
    DateTimeUtils.putToken(b_2.a, true) {
        putString("token", b_2.c.adapter(AuthToken::class.java).toJson(token))
    }
}
