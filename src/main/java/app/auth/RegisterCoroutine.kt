/*
 * Registers an account from the view model's form fields. If a user token comes back, the
 * newsletter choice is saved to the default preferences. Then either the auth token is stored and
 * RegisterSuccess is posted, or, when there is no auth token, RegisterEmailResult carrying the
 * email is posted. Both results go to mutableLoginError. A failed registration posts no result and
 * only records an analytics event.
 */
package app.auth

import app.jalrinia.CameraUpdates
import app.dispatch.AnalyticsEvent
import app.media.handlers.DimensionUtils
import app.prefs.TokenEditor
import com.google.common.util.concurrent.b_2
import country.Country
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.data.model.AuthToken
import nu.veldezo.sportid.data.model.UserToken

internal suspend fun AuthViewModel.registerCoroutine() {
    startLoading()
    val firstName: String? = this.firstName
    val lastName: String? = this.lastName
    // The !! throws NullPointerException if no date was entered.
    var dateOfBirthStr: String = this.dateOfBirth.value!!
    // The date of birth is sent with its three parts in reverse order.
    val dateParts: List<String> = dateOfBirthStr.split("-", limit = 3)
    if(dateParts.size == 3) {
        dateOfBirthStr = dateParts.get(2) + "-" + dateParts.get(1) + "-" + dateParts.get(0)
    }
    val gender: Gender? = this.gender.value as Gender?
    val country: Country? = this.country.value as Country?
    val countryCode: String? = country?.alpha2
    val responseObject: ResponseObject = this.sportIdRepository.register(
        this.email,
        this.password,
        dateOfBirthStr,
        gender,
        countryCode,
        firstName, lastName)
    // Any null result from dataOrNull takes the failure branch.
    val userToken: UserToken? = CameraUpdates.dataOrNull(responseObject) as UserToken?
    if(userToken != null) {
        val newsletter: Boolean = this.newsletter
        val editor = b_2.defaultPreferences.edit()
        // The newsletter flag is saved before the token check, so it is kept on both success
        // paths.
        DimensionUtils.putPair(editor, Pair("newsletter", newsletter))
        editor.apply()
        val authToken: AuthToken? = userToken.authToken
        val result = if(authToken == null) {
            RegisterEmailResult(this.email)
        } else {
            DimensionUtils.editPreferences(b_2.defaultPreferences, false, TokenEditor(authToken, 1))
            RegisterSuccess
        }
        this.mutableLoginError.setValue(result)
    } else {
        // Only the analytics event records the failure here; observers see loading stop and no
        // result.
        this.analyticsTracker.track(AnalyticsEvent("registration_failed_backend"))
    }
    stopLoading()
}
