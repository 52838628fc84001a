/*
 * Retries requests the server rejected for authentication, refreshing the bearer token when
 * needed. OkHttp calls `authenticate` with the rejected response, and the method decides from the
 * token that request carried whether to call `refreshSession`. `refreshSession` reads the token
 * JSON from preferences, exchanges it through `userApi.refreshToken`, and then either stores the
 * new token or runs `StartupSessionCheck`.
 */
package app.network.sportid

import app.network.sportid.StartupSessionCheck
import app.util2.DateTimeUtils
import com.google.common.util.concurrent.b_2
import kotlinx.coroutines.runBlocking
import nu.veldezo.sportid.data.model.AuthToken
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SportIdAuthenticator : Authenticator, KoinComponent {

    private val targetClass: SportIdRepository by inject()

    /**
     * Synchronized so only one thread refreshes at a time; a waiting thread then finds a stored
     * token that no longer matches its request and skips a second refresh.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null tells OkHttp not to retry, which happens whenever `b_2.C()` is false.
        var modifiedRequest: Request? = null

        if (b_2.C()) {
            val request = response.request
            val authHeader = request.header("Authorization")
            // "Bearer abc" yields "abc". A request without the header gives null, and no refresh
            // is attempted.
            val requestToken = authHeader?.removePrefix("Bearer")?.trim()

            if (requestToken != null) {
                val savedToken = b_2.z()
                // A mismatch means the token was already replaced since this request was sent, so
                // the request is retried with the stored value without refreshing again.
                if (requestToken == savedToken?.value) {
                    Timber.d("AUTHENTICATOR: Tokens match, start refresh")
                    refreshSession()
                }
            }

            val newRequestBuilder = request.newBuilder()
            b_2.z()?.let {
                newRequestBuilder.header("Authorization", "Bearer ${it.value}")
            }
            modifiedRequest = newRequestBuilder.build()
        } else {
            Timber.d("AUTHENTICATOR: Not logged in with SportID")
        }
        return modifiedRequest
    }

    fun refreshSession() {
        val defaultPreferences = b_2.a
        val authToken = defaultPreferences.getString("token", null)
        val currentToken = authToken?.let {
            val moshi = b_2.c
            moshi.adapter(AuthToken::class.java).fromJson(it)
        }
        val token = currentToken

        if (token != null) {
            // `execute()` blocks the calling thread, which works here because `authenticate` is
            // not a suspend function.
            val response = targetClass.userApi.refreshToken(
                mapOf(
                    "token" to token.value,
                    "refresh_token" to token.refreshToken
                )
            ).execute()

            val retrieved = response.isSuccessful
            when (retrieved) {
                true -> {
                    Timber.d("AUTHENTICATOR: Refresh succeeded")
                    val newToken = response.body()?.api_token

                    DateTimeUtils.putToken(b_2.a, true) {
                        putString("token", newToken?.let { b_2.c.adapter(AuthToken::class.java).toJson(it) })
                    }
                }
                false -> {
                    Timber.d("AUTHENTICATOR: Refresh failed, logging out")
                    // Blocks until `StartupSessionCheck` has set the main view model to
                    // unauthenticated, if a main activity exists.
                    runBlocking(block = StartupSessionCheck())
                }
            }
        }
    }
}
