package errors

import java.net.HttpURLConnection
import nu.veldezo.shared.data.model.NetworkError

/**
 * Tells which request errors come from a missing or expired login.
 */
object AuthErrors {
    /** True when the server refused the request as unauthenticated (HTTP 401). */
    fun requiresLogin(error: NetworkError): Boolean = error.code == HttpURLConnection.HTTP_UNAUTHORIZED
}
