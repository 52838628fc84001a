package core

import analytics.Analytics
import android.app.Application
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.dataOrNull
import app.auth.storeToken
import app.di.handlers.MutableLiveEvent
import app.dispatch.AnalyticsEvent
import app.network.sportid.SportIdRepository
import countries.CountryCodeParser
import java.time.LocalDate
import java.time.Period
import kotlinx.coroutines.launch
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.R
import viewmodel.ScopedViewModel

/**
 * The registration form: its input lives in the saved state, so it outlasts the views; errors are
 * the texts to show, null when the field is valid. A registration that the server accepts signs
 * the new user in with the token it hands out (none while the e-mail address is unconfirmed).
 */
class RegisterViewModel(
    savedState: SavedStateHandle,
    private val application: Application,
    private val repository: SportIdRepository,
    private val analytics: Analytics,
) : ScopedViewModel() {

    /** The form's saved input, written field by field. */
    val handle = FormInputs(savedState)
    val form get() = handle
    /** settings2: the picked date of birth (yyyy-MM-dd), as the first-commit date listener reads it. */
    val dateOfBirth: androidx.lifecycle.LiveData<String?> = savedState.getLiveData("date_of_birth")

    val firstName: String get() = handle["first_name"] ?: ""
    val lastName: String get() = handle["last_name"] ?: ""
    val email: String get() = handle["email"] ?: ""
    val password: String get() = handle["password"] ?: ""
    val newsletter: Boolean get() = handle["newsletter"] ?: false
    val termsConditions: Boolean get() = handle["terms_conditions"] ?: false
    /** The user's confirmation of being old enough. */
    val isOldEnough: Boolean get() = handle["age_permission"] ?: false
    /** The picked date of birth gives 18 whole years or more; as in AuthViewModel, only then is [isOldEnough] required. */
    private val isAdult: Boolean
        get() = handle.get<String>("date_of_birth")
            ?.let { runCatching { Period.between(LocalDate.parse(it), LocalDate.now()).years >= 18 }.getOrNull() } == true

    val countries = CountryCodeParser.countryList.filter { it.alpha2 != "XX" }.sortedBy { it.name }
    val genders = Gender.values().toList()

    val isLoading: MutableLiveData<Boolean> = loadRunning
    val firstNameError = MutableLiveData<String?>()
    val lastNameError = MutableLiveData<String?>()
    val emailError = MutableLiveData<String?>()
    val passwordError = MutableLiveData<String?>()
    val countryError = MutableLiveData<String?>()
    val dateOfBirthError = MutableLiveData<String?>()
    val genderError = MutableLiveData<String?>()
    val termsError = MutableLiveData<String?>()
    val ageError = MutableLiveData<String?>()

    /** Fires when the server accepted the registration and the new user is signed in. */
    val registered = MutableLiveEvent<Boolean>()
    /** Fires when the registration is given up. */
    val cancelled = MutableLiveEvent<Boolean>()
    /** Fires when the server accepted the registration but handed out no session to sign in with. */
    val loginError = MutableLiveEvent<Boolean>()

    fun onFirstNameChanged(value: String) = handle.update(value, "first_name")
    fun onLastNameChanged(value: String) = handle.update(value, "last_name")
    fun onEmailChanged(value: String) = handle.update(value, "email")
    fun onPasswordChanged(value: String) = handle.update(value, "password")
    fun onNewsletterChanged(value: Boolean) = handle.update(value, "newsletter")
    fun onTermsChanged(value: Boolean) = handle.update(value, "terms_conditions")
    fun onConsentChanged(value: Boolean) = handle.update(value, "age_permission")
    fun onCountrySelected(index: Int) = handle.update(countries[index].alpha3, "country")
    fun onGenderSelected(index: Int) = handle.update(genders[index].key, "gender")

    fun register() {
        analytics.track(AnalyticsEvent("registration_click_register"))
        val checks = listOf(
            check(firstNameError, firstName.isEmpty(), R.string.auth_register_error_firstname),
            check(lastNameError, lastName.isEmpty(), R.string.auth_register_error_lastname),
            check(dateOfBirthError, handle.get<String>("date_of_birth").isNullOrEmpty(), R.string.auth_register_error_date_of_birth),
            check(emailError, email.isEmpty(), R.string.auth_register_error_email_empty) &&
                check(emailError, !Patterns.EMAIL_ADDRESS.matcher(email).matches(), R.string.auth_register_error_email_invalid),
            check(passwordError, password.isEmpty(), R.string.auth_register_error_password) &&
                check(passwordError, password.trim().length < 6, R.string.auth_register_error_password_short),
            check(termsError, !termsConditions, R.string.auth_register_error_terms),
            check(ageError, isAdult && !isOldEnough, R.string.auth_register_error_age),
        )
        if (false in checks) return

        viewModelScope.launch {
            startLoading()
            val response = repository.register(
                email, password, firstName, lastName, handle["date_of_birth"], handle["gender"], handle["country"], newsletter,
            )
            val userToken = response.dataOrNull()
            if (userToken != null) {
                storeToken(userToken)
                if (userToken.api_token != null) registered.value = true else loginError.value = true
            } else {
                emailError.value = response.error?.message
            }
            stopLoading()
        }
    }

    /** Shows [message] on [error] when [failed]; true when the field is valid. */
    private fun check(error: MutableLiveData<String?>, failed: Boolean, message: Int): Boolean {
        error.value = if (failed) application.getString(message) else null
        return !failed
    }

    /** The form's input in the saved state. */
    class FormInputs(private val state: SavedStateHandle) {
        operator fun <T> get(key: String): T? = state[key]

        fun update(value: Any?, key: String) {
            state[key] = value
        }

        fun store(value: Any?, key: String) = update(value, key)
    }
}
