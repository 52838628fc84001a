package app.settings.editprofile

import android.app.Activity
import android.app.AlertDialog
import android.util.Patterns
import event.state.EventState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.di.handlers.MutableLiveEvent
import countries.CountryCodeParser
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import network.unwrap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import network.ApiResponse
import nu.veldezo.event_core.data.model.Profile
import app.following.RoleSelectionTracker
import livedata.asLiveData
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.shared.data.model.Gender
import app.event.refresh.ProfileRepository
import viewmodel.ScopedViewModel

/**
 * Holds the edit-profile form state; each Update*Action reads these fields and writes
 * profileSaved.
 */
class ProfileViewModel(
    val profileRepository: ProfileRepository,
    private val roleSelectionTracker: RoleSelectionTracker
) : ScopedViewModel() {

    val firstName = MutableLiveData<String>()

    private val firstNameErrorSource = MutableLiveData<String?>()
    /**
     * Exposes the same MutableLiveData as its private source, so callers can write errors through
     * either name.
     */
    val firstNameError = firstNameErrorSource

    val lastName = MutableLiveData<String>()

    private val lastNameErrorSource = MutableLiveData<String?>()
    val lastNameError = lastNameErrorSource

    val displayNameSource = MutableLiveData<String?>()
    val displayNameInput = displayNameSource

    /**
     * Maps a null input to an empty string, so once input is set, displayName never emits null.
     */
    val displayName: LiveData<String> = displayNameInput.map { it.orEmpty() }

    private val displayNameErrorSource = MutableLiveData<String?>()
    val displayNameError = displayNameErrorSource

    /** The typed address (the shrunk MediatorLiveData form the first-commit EmailFieldClickListener reads). */
    @JvmField val email = androidx.lifecycle.X_2()

    /** The string resource id of the message under the address; null while there is none. */
    @JvmField val emailError = androidx.lifecycle.X_2()

    val oldPassword = MutableLiveData<String>()

    private val oldPasswordErrorSource = MutableLiveData<String?>()
    val oldPasswordError = oldPasswordErrorSource

    val newPassword = MutableLiveData<String>()

    private val newPasswordErrorSource = MutableLiveData<String?>()
    val newPasswordError = newPasswordErrorSource

    private val passwordUpdatedSource = MutableLiveData<Boolean>()
    val passwordUpdated = passwordUpdatedSource

    private val genderOptionsSource = MutableLiveData<List<Gender>>()
    val genderOptions = genderOptionsSource

    private val genderSource = MutableLiveData<Gender?>()
    val gender = genderSource

    private val roleOptionsSource = MutableLiveData<List<ProfileRole>>()
    val roleOptions = roleOptionsSource

    private val roleSource = MutableLiveData<ProfileRole?>()
    val role = roleSource

    init {
        // Created without being stored anywhere.
        MutableLiveData("")
    }

    /**
     * Set to true by the update actions only when unwrap returns a profile; nothing here resets
     * it.
     */
    val profileSaved = MutableLiveData<Boolean>()
    val profileSavedLive: LiveData<Boolean> = profileSaved.asLiveData()

    /** The loaded profile's names and e-mail, which the edit pages show; the fields above hold what is typed. */
    val firstNameLive = MutableLiveData<String>()
    val lastNameLive = MutableLiveData<String>()
    val emailLive = MutableLiveData<String>()

    /** The line the e-mail page shows under the address. */
    val oldPasswordLive = MutableLiveData<String>()

    /** Shows the profile of a loaded [response]; a failed load changes nothing. */
    fun onProfileLoaded(response: ApiResponse<Profile>) {
        val profile = response.data ?: return
        firstNameLive.value = profile.firstName
        lastNameLive.value = profile.lastName
        emailLive.value = profile.email.orEmpty()
        nameLive.value = profile.fullName
        if (gender.value == null) gender.value = profile.gender
    }

    /** Sends the typed first and last name. */
    fun updateName() {
        viewModelScope.launch { UpdateNameAction(this@ProfileViewModel)() }
    }

    /** Sends the typed e-mail address. */
    fun updateEmail() {
        // settings: the check of the first-commit EmailFieldClickListener (parked, written for another
        // form of the page): an empty or malformed address is refused with its message and not sent.
        val address = email.value as String?
        if (address.isNullOrEmpty() || !Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            emailError.value = if (address.isNullOrEmpty()) 2132018223 else 2132018222
            return
        }
        emailError.value = null
        viewModelScope.launch { UpdateEmailAction(this@ProfileViewModel)() }
    }

    /** Marks a save as running. */
    fun loadProfile() = startLoading()

    /** settings: loads the profile from the server again and stores it; the running save ends (the first-commit coroutines' last step). */
    suspend fun refreshState() {
        try {
            profileRepository.checkProfile()
        } finally {
            stopLoading()
        }
    }

    /** Loads the profile from the server again and stores it, so the screens show what it keeps; the running save ends. */
    fun refreshProfile() {
        viewModelScope.launch {
            try {
                profileRepository.checkProfile()
            } finally {
                stopLoading()
            }
        }
    }

    // settings: the state of the country, date-of-birth, gender and role pages.

    /** The signed-in user's stored profile; null while none is stored. */
    val profile: LiveData<Profile?> = profileRepository.observeProfile()

    /** The loaded profile's full name, which the gender page shows. */
    val nameLive = MutableLiveData<String>()

    /** The country picked on the country page; null until one is picked. */
    private val selectedCountry = MutableLiveData<Md.a_2?>(null)
    val country: LiveData<Md.a_2?> = selectedCountry

    /** The stored profile's country. */
    val previousCountry: LiveData<Md.a_2?> = profile.map { stored -> stored?.country?.let(CountryCodeParser::findCountry) }

    /** Whether the picked country differs from the stored one. */
    val hasCountryChanged: Boolean
        get() = selectedCountry.value.let { it != null && !it.alpha2.equals(profile.value?.country, ignoreCase = true) }

    /** settings: the picked country under the name the first-commit loadCountry reads. */
    val roleLive: LiveData<Md.a_2?> get() = country

    fun setCountry(country: Md.a_2) {
        selectedCountry.value = country
    }

    /** The date picked on the date-of-birth page. */
    val selectedDateOfBirth = MutableLiveData<LocalDate>()

    /** The date the page shows: the picked one, or else the stored one. */
    val dateOfBirth: LiveData<LocalDate?> = MediatorLiveData<LocalDate?>().apply {
        addSource(profile) { value = selectedDateOfBirth.value ?: it?.dateOfBirth }
        addSource(selectedDateOfBirth) { value = it ?: profile.value?.dateOfBirth }
    }

    /** Whether the picked date differs from the stored one. */
    val dateOfBirthChanged: LiveData<Boolean> = selectedDateOfBirth.map { it != null && it != profile.value?.dateOfBirth }

    /** Buttons are enabled while nothing is being saved; it is told again when a country is picked. */
    val enableButtons: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(loadRunning) { value = !it }
        addSource(selectedCountry) { value = loadRunning.value != true }
    }

    /** Told once a page's change is saved, so the page closes. */
    val popStack = MutableLiveEvent<Unit>()

    /** Sends the picked date of birth and country, as the first-commit saveBirthDate and loadCountry do. */
    fun saveProfile() {
        val settings = mutableMapOf<String, Any>()
        if (dateOfBirthChanged.value == true) {
            settings["date_of_birth"] = selectedDateOfBirth.value!!.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        }
        if (hasCountryChanged) settings["country"] = selectedCountry.value!!.alpha2
        if (settings.isEmpty()) return
        if (settings.keys == setOf("country")) {
            // settings: the first-commit loadCountry sends the picked country; the page closes once it is saved.
            viewModelScope.launch {
                var saved = false
                val watch = androidx.lifecycle.Observer<Boolean> { saved = true }
                profileSaved.observeForever(watch)
                saved = false
                try { loadCountry(this@ProfileViewModel) } finally { profileSaved.removeObserver(watch) }
                if (saved) {
                    selectedCountry.value = null
                    popStack.value = Unit
                }
            }
            return
        }
        loadProfile()
        viewModelScope.launch {
            val saved = profileRepository.updateEventSettings(settings).unwrap()
            if (saved != null) {
                profileSaved.value = true
                selectedCountry.value = null
                popStack.value = Unit
            }
            refreshProfile()
        }
    }

    /** The string resource id of the gender page's error; null while there is none. */
    val genderError = MutableLiveData<Int?>()

    /** settings: the gender page's error and the picked gender under the names the first-commit seltavia listeners use. */
    val nameSource get() = genderError
    val genderInput get() = gender

    /** Sends the chosen gender. */
    fun updateGender() {
        // settings: the check of the first-commit GenderClickListener (parked, written for another form of
        // the page): saving without a chosen gender only sets the error and sends nothing.
        if (gender.value == null) {
            genderError.value = nu.veldezo.event_core.R.string.input_error_too_short
            return
        }
        genderError.value = null
        viewModelScope.launch { UpdateGenderAction(this@ProfileViewModel)() }
    }

    /** Offers [options] in a dialog titled [title]; the one tapped becomes the chosen gender. */
    fun chooseGender(activity: Activity, title: String, options: List<Gender>) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(options.map { activity.getString(it.textRes) }.toTypedArray()) { _, index -> gender.value = options[index] }
            .show()
    }
}
