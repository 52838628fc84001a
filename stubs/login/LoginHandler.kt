// Stand-in for the Facebook SDK's web login handler role (WebLoginMethodHandler.onComplete) under
// the name the code calls: it ends a login from what the web dialog returned.
package login

import android.os.Bundle
import com.facebook.FacebookException

interface LoginHandler {
    /** Ends [request] with the [values] the dialog returned, or with [error]. */
    fun onComplete(request: LoginRequest, values: Bundle?, error: FacebookException?)
}
