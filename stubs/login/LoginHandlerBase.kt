// Stand-in for the Facebook SDK's login method handler (LoginMethodHandler) under its shrunk name:
// one way of logging in, run for the login client that finishes the flow.
package login

import com.facebook.login.LoginClient

abstract class LoginHandlerBase(private val loginClient: LoginClient) {
    /** The login client whose flow this handler runs in. */
    fun loginFlow(): LoginClient = loginClient
}
