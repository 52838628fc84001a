// Stand-in for the Facebook SDK's web-view login handler (WebViewLoginMethodHandler) under the name
// the code calls: it finishes the login with the token the web dialog returned, as cancelled when the
// dialog returned nothing, or as failed with the dialog's error.
package login

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.login.LoginClient

class WebLoginHandler(loginClient: LoginClient) : LoginHandlerBase(loginClient), LoginHandler {

    override fun onComplete(request: LoginRequest, values: Bundle?, error: FacebookException?) {
        val token = values?.getString("access_token")
        val outcome = when {
            error != null -> LoginOutcome(request, LoginClient.Result.Code.ERROR, null, error.message, null)
            token.isNullOrEmpty() -> LoginOutcome(request, LoginClient.Result.Code.CANCEL, null, null, null)
            else -> LoginOutcome(request, LoginClient.Result.Code.SUCCESS, token, null, null)
        }
        loginFlow().finish(outcome)
    }
}
