package app.settings.editprofile

import androidx.lifecycle.LiveData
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

    private val displayNameSource = MutableLiveData<String?>()
    val displayNameInput = displayNameSource

    /**
     * Maps a null input to an empty string, so once input is set, displayName never emits null.
     */
    val displayName: LiveData<String> = displayNameInput.map { it.orEmpty() }

    private val displayNameErrorSource = MutableLiveData<String?>()
    val displayNameError = displayNameErrorSource

    val email = MutableLiveData<String>()

    private val emailErrorSource = MutableLiveData<String?>()
    val emailError = emailErrorSource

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
    }

    /** Sends the typed first and last name. */
    fun updateName() {
        viewModelScope.launch { UpdateNameAction(this@ProfileViewModel)() }
    }

    /** Sends the typed e-mail address. */
    fun updateEmail() {
        viewModelScope.launch { UpdateEmailAction(this@ProfileViewModel)() }
    }

    /** Marks a save as running. */
    fun loadProfile() = startLoading()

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
}
