/*
 * Holds the sign-in, registration and password-change form state, reading and writing field values
 * through the SavedStateHandle so they survive process recreation. Each field error is LiveData
 * holding a string resource id, or null once the field passes. Action methods track an analytics
 * event, then run validators that each set their own error and return pass or fail. Only when
 * every check passes do they launch the matching coroutine in viewModelScope. Outcomes reach
 * observers through one-shot event holders, and `countries` is built at construction, so country
 * data must be initialised before this class is created.
 */
package app.auth

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import nu.veldezo.sportid.R
import analytics.Analytics
import countries.CountryCodeParser
import app.di.handlers.MutableLiveEvent
import app.dispatch.AnalyticsEvent
import app.network.sportid.SportIdRepository
import viewmodel.ScopedViewModel
import java.time.LocalDate
import java.time.Period
import java.util.Locale
import kotlinx.coroutines.launch
import nl.darkbyte.country_data.exception.CountryDataException
import nu.veldezo.shared.data.model.Gender

class AuthViewModel(
    internal val handle: SavedStateHandle,
    internal val sportIdRepository: SportIdRepository,
    private val analytics: Analytics,
) : ScopedViewModel() {

    // State

    val email: String
        get() = handle.get<String>("email") ?: ""
    private val mutableEmailSuggestion = MutableLiveEvent<String?>()
    val emailSuggestion = mutableEmailSuggestion
    val currentPassword: String
        get() = handle.get<String>("current_password") ?: ""
    val newPassword: String
        get() = handle.get<String>("new_password") ?: ""
    /**
     * Read and written straight through the saved state, so validatePassword always checks the
     * latest value; an unset key reads as an empty string.
     */
    var password: String
        get() = handle.get<String>("password") ?: ""
        set(value) { handle["password"] = value }

    private val mutableFirstNameSuggestion = MutableLiveEvent<String?>()
    val firstNameSuggestion = mutableFirstNameSuggestion
    var firstName: String
        get() = handle.get<String>("first_name") ?: ""
        set(value) { handle["first_name"] = value }
    var lastName: String
        get() = handle.get<String>("last_name") ?: ""
        set(value) { handle["last_name"] = value }
    /**
     * Saved as a string and parsed by LocalDate.parse in isOldEnough, so it must use the ISO
     * yyyy-MM-dd form to count as a valid age.
     */
    val dateOfBirth = handle.getLiveData("date_of_birth", "")

    /**
     * Holds a string resource id to show under the field; null clears the error.
     */
    val mutableEmailError = MutableLiveData<Int?>()
    val emailError = mutableEmailError

    val mutablePasswordError = MutableLiveData<Int?>()
    val passwordError = mutablePasswordError

    val mutableCountryError = MutableLiveData<Int?>()
    val countryError = mutableCountryError

    val mutableGenderError = MutableLiveData<Int?>()
    val genderError = mutableGenderError

    val mutableFirstNameError = MutableLiveData<Int?>()
    val firstNameError = mutableFirstNameError

    val mutableLastNameError = MutableLiveData<Int?>()
    val lastNameError = mutableLastNameError

    val mutableDateOfBirthError = MutableLiveData<Int?>()
    val dateOfBirthError = mutableDateOfBirthError

    /**
     * The saved value is an alpha-2 code, defaulting to the device locale's country when nothing
     * is saved. Observers receive the alpha-3 code of that same country.
     */
    val countryCode = handle.getLiveData("country", CountryCodeParser.findCountry(Locale.getDefault().country).alpha2)
        .map { CountryCodeParser.findCountry(it).alpha3 }

    /**
     * Saved as the enum constant's name. Null stays null, but a saved name that matches no Gender
     * constant makes valueOf throw.
     */
    val genderCode = handle.getLiveData<String>("gender")
        .map { it?.let(Gender::valueOf) }

    /** accounts: the picked gender and country, as the registration coroutine reads them (their current values, observed or not). */
    val gender: androidx.lifecycle.LiveData<Gender?> get() = MutableLiveData(handle.get<String>("gender")?.let(Gender::valueOf))
    /**
     * Unlike countryCode, this has no locale default and is null until a country has been saved.
     */
    val country: androidx.lifecycle.LiveData<country.Country?> get() = MutableLiveData(handle.get<String>("country")?.let(CountryCodeParser::findCountry))
    internal val analyticsTracker get() = analytics

    private val mutableTermsError = MutableLiveEvent<Int?>()
    val termsError = mutableTermsError
    val termsConditions: Boolean
        get() = handle.get<Boolean>("terms_conditions") ?: false
    val newsletter: Boolean
        get() = handle.get<Boolean>("newsletter") ?: false

    /**
     * The mapped value is ignored and dateOfBirth.value is re-read. An empty or unparsable string
     * yields null instead of throwing, and only a full 18 years between that date and today gives
     * true.
     */
    val isOldEnough = dateOfBirth.map { _ ->
        dateOfBirth.value?.runCatching { Period.between(LocalDate.parse(this), LocalDate.now()).years >= 18 }?.getOrNull()
    }
    var agePermission: Boolean
        get() = handle.get<Boolean>("age_permission") ?: false
        set(value) { handle["age_permission"] = value }
    /**
     * register posts a non-null value here when agePermission is missing and null when it is
     * given.
     */
    private val mutableAgeError = MutableLiveEvent<Int?>()
    val ageError = mutableAgeError

    /** The form's saved input, written field by field. */
    val form = core.RegisterViewModel.FormInputs(handle)
    val inputs get() = form
    @JvmField val savedState = form

    // Output

    /** Whether a request to the identity server is running. */
    val state = FormState(handle).apply { addSource(loadRunning) { value = if (it) AuthorizeState.LOADING else AuthorizeState.IDLE } }

    /**
     * One-shot outcome events for the login, registration, password-change and reset coroutines;
     * the ViewModel's own extension functions write to them.
     */
    internal val mutableRegistrationSuccess = MutableLiveEvent<Any>()
    val registrationSuccess = mutableRegistrationSuccess

    internal val mutableLoginError = MutableLiveEvent<Any?>()
    val loginError = mutableLoginError

    internal val mutableChangePasswordSuccess = MutableLiveEvent<Boolean>()
    val changePasswordSuccess = mutableChangePasswordSuccess

    internal val mutableResetPasswordSuccess = MutableLiveEvent<Boolean>()
    val resetPasswordSuccess = mutableResetPasswordSuccess

    // Data

    // Requires the country data to be initialized beforehand
    val countries = run {
        // Reads countryList only once countryMap is non-null; otherwise the ViewModel's
        // construction fails with CountryDataException.
        val countryList = if (CountryCodeParser.countryMap != null) CountryCodeParser.countryList else null
        countryList?.filter { it.alpha2 != "xx" }?.sortedBy { it.name }
            ?: throw CountryDataException("You have to call World.init(getApplicationContext()) before this method.")
    }
    val genders = Gender.values().toList()

    // Actions

    fun login() {
        analytics.track(AnalyticsEvent("login_click_login"))

        // The results are collected into a list before checking, so both validators always run and
        // both fields show their errors together.
        if (!listOf(
                validateEmail(),
                validatePassword(),
            ).contains(false)
        ) {
            viewModelScope.launch { loginCoroutine() }
        }
    }

    fun register() {
        analytics.track(AnalyticsEvent("registration_click_register"))

        // Each check sets or clears its own error and tracks a failure event; none of them
        // short-circuits the others.
        val firstNameValid = if (firstName.isEmpty()) {
            mutableFirstNameError.value = R.string.auth_register_error_firstname
            analytics.track(AnalyticsEvent("registration_failed_firstname"))
            false
        } else {
            mutableFirstNameError.value = null
            true
        }

        val lastNameValid = if (lastName.isEmpty()) {
            mutableLastNameError.value = R.string.auth_register_error_lastname
            analytics.track(AnalyticsEvent("registration_failed_lastname"))
            false
        } else {
            mutableLastNameError.value = null
            true
        }

        val dateOfBirthValid = if (dateOfBirth.value.isNullOrEmpty()) {
            mutableDateOfBirthError.value = R.string.auth_register_error_date_of_birth
            analytics.track(AnalyticsEvent("registration_failed_date_of_birth"))
            false
        } else {
            mutableDateOfBirthError.value = null
            true
        }

        val emailValid = validateEmail()
        val passwordValid = validatePassword()

        val termsValid = if (termsConditions) {
            mutableTermsError.value = null
            true
        } else {
            mutableTermsError.value = R.string.auth_register_error_terms
            analytics.track(AnalyticsEvent("registration_failed_terms"))
            false
        }

        // agePermission is only demanded when isOldEnough is true. An under-age, empty or
        // unparsable date passes this check, and the date itself is covered by dateOfBirthValid.
        val ageValid = if (isOldEnough.value == true) {
            if (agePermission) {
                mutableAgeError.value = null
                true
            } else {
                mutableAgeError.value = 1
                analytics.track(AnalyticsEvent("registration_failed_age"))
                false
            }
        } else {
            true
        }

        // Stop execution if there are any invalid fields
        if (listOf(
                firstNameValid, lastNameValid, dateOfBirthValid,
                emailValid, passwordValid,
                termsValid,
                ageValid,
            ).contains(false)
        ) return

        // Reached only when all seven checks above are true.
        viewModelScope.launch { registerCoroutine() }
    }

    /**
     * Runs without validation or analytics, using whatever current and new passwords are saved.
     */
    fun changePassword() {
        viewModelScope.launch { changePasswordAction() }
    }

    fun forgotPassword() {
        analytics.track(AnalyticsEvent("forgot_password_click_reset_password"))

        // Only the email is validated, so an empty or malformed address shows its error and sends
        // no request.
        if (validateEmail()) {
            viewModelScope.launch { forgotPasswordAction() }
        }
    }

    fun setEmail(email: String) {
        handle["email"] = email
    }

    fun setNewsletter(newsletter: Boolean) {
        analytics.track(AnalyticsEvent(if (newsletter) "registration_check_newsletter" else "registration_uncheck_newsletter"))

        handle["newsletter"] = newsletter
    }

    fun setTermsConditions(termsConditions: Boolean) {
        analytics.track(AnalyticsEvent(if (termsConditions) "registration_check_terms" else "registration_uncheck_terms"))

        handle["terms_conditions"] = termsConditions
    }

    /**
     * The empty check comes first, so an empty address gets the "empty" message rather than
     * "invalid". Every failure tracks registration_failed_email, including failures during login
     * or a password reset.
     */
    private fun validateEmail(): Boolean {
        when {
            email.isEmpty() -> mutableEmailError.value = R.string.auth_register_error_email_empty
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> mutableEmailError.value = R.string.auth_register_error_email_invalid
            else -> {
                mutableEmailError.value = null
                return true
            }
        }
        analytics.track(AnalyticsEvent("registration_failed_email"))
        return false
    }

    private fun validatePassword(): Boolean {
        when {
            password.isEmpty() -> mutablePasswordError.value = R.string.auth_register_error_password
            // Leading and trailing whitespace is not counted: "  abc  " has a trimmed length of 3
            // and fails, while the stored password keeps its spaces.
            TextUtils.getTrimmedLength(password) < 6 -> mutablePasswordError.value = R.string.auth_register_error_password_short
            else -> {
                mutablePasswordError.value = null
                return true
            }
        }
        analytics.track(AnalyticsEvent("registration_failed_password"))
        return false
    }

    enum class AuthorizeState { IDLE, LOADING }

    /** The form's loading state; [put] writes a form field (the picked country or gender) into the saved state. */
    class FormState(private val handle: SavedStateHandle) : MediatorLiveData<AuthorizeState>() {
        /**
         * Stores value under key in the same SavedStateHandle the ViewModel reads, so getters such
         * as gender and country see it straight away.
         */
        fun put(value: Any?, key: String) {
            handle[key] = value
        }
    }
}
