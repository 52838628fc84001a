// Stand-in for the Facebook SDK's get-token login handler (GetTokenLoginMethodHandler) under its
// shrunk name: it finishes the login with the token the platform service handed back.
package login

import android.os.Bundle
import com.facebook.login.LoginClient

class TokenLoginHandler(loginClient: LoginClient) : LoginHandlerBase(loginClient) {
    /**
     * Finishes [request] from the platform's [extras]: with the access token they carry, or with an
     * error when there is none.
     */
    fun continueLogin(request: LoginRequest, extras: Bundle) {
        val token = extras.getString("com.facebook.platform.extra.ACCESS_TOKEN")
        val outcome = if (token.isNullOrEmpty()) {
            LoginOutcome(request, LoginClient.Result.Code.ERROR, null, "No access token in the platform reply", null)
        } else {
            LoginOutcome(request, LoginClient.Result.Code.SUCCESS, token, null, null)
        }
        loginFlow().finish(outcome)
    }
}
