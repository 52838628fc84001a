// Stand-in for the Facebook SDK's login result (LoginClient.Result) under its shrunk name: the
// request it answers, its code, the access token on success and the error text otherwise.
package login

import com.facebook.login.LoginClient

class LoginOutcome(
    val request: LoginRequest?,
    val code: LoginClient.Result.Code,
    val token: String?,
    val errorMessage: String?,
    val errorCode: String?,
)
