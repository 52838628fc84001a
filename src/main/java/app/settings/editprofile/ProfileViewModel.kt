package app.settings.editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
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
}
