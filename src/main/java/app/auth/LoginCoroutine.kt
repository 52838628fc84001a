/*
 * Logs in with the view model's email and password, with the work placed between startLoading and
 * stopLoading. On success, the returned auth token is written to the default preferences through
 * TokenEditor. The outcome is posted to mutableRegistrationSuccess: LoginSuccess, LoginEmailTaken
 * for a 403 error, or LoginError for anything else.
 */
package app.auth

import app.media.handlers.DimensionUtils
import app.prefs.TokenEditor
import com.google.common.util.concurrent.b_2
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.UserToken

internal suspend fun AuthViewModel.loginCoroutine() {
    startLoading()
    val responseObject: ResponseObject = this.sportIdRepository.login(this.email, this.password)
    val result = when (responseObject.status) {
        Status.SUCCESS -> {
            val userToken: UserToken? = responseObject.data as UserToken?
            val authToken: AuthToken? = userToken?.authToken
            // A missing userToken or authToken still reaches TokenEditor, as null.
            DimensionUtils.editPreferences(b_2.defaultPreferences, false, TokenEditor(authToken, 1))
            LoginSuccess
        }
        Status.ERROR -> {
            val error: NetworkError? = responseObject.error
            // A null error also goes to LoginError, carrying null.
            if(error != null && error.code == 403) {
                LoginEmailTaken(this.email)
            } else {
                LoginError(error)
            }
        }
    }
    this.mutableRegistrationSuccess.setValue(result)
    stopLoading()
}
