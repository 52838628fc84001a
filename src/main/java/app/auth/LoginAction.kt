package app.auth

import api.dataOrNull
import app.util2.DateTimeUtils
import com.google.common.util.concurrent.b_2
import nu.veldezo.sportid.R
import result.LoginResult
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.UserToken

internal suspend fun AuthViewModel.loginAction() {
    startLoading()

    val response = sportIdRepository.login(email, password)

    val userToken = response.dataOrNull()
    if (userToken != null) {
        storeToken(userToken)
        mutableLoginResult.value = if (userToken.api_token == null) LoginResult.EmailRequired(email) else LoginResult.Success
    } else {
        // A refused login shows under the password field.
        mutableLoginError.value = response.error?.message
        mutablePasswordError.value = R.string.label_password_invalid
        mutableLoginResult.value = LoginResult.Failed(response.error)
    }

    stopLoading()
}

/** Keeps the session token of [userToken] (none until the e-mail is confirmed), which later calls carry. */
internal fun storeToken(userToken: UserToken) {
    val token = userToken.api_token ?: return
    DateTimeUtils.putToken(b_2.a, true) {
        putString("token", b_2.c.adapter(AuthToken::class.java).toJson(token))
    }
}
