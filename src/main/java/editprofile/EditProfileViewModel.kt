package editprofile

import analytics.Analytics
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.FirebaseTracker
import app.di.handlers.MutableLiveEvent
import app.event.refresh.ProfileRepository
import app.network.sportid.SportIdRepository
import di.SingletonComponentImpl
import kotlinx.coroutines.launch
import network.unwrap
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.eventapp.EventApplication
import org.koin.core.context.GlobalContext

/**
 * The state of the password and role pages of the edit profile: the password change goes to the
 * SportID account (the identity server checks the current password), the role to the event
 * settings of the profile.
 */
class EditProfileViewModel(application: Application) : AndroidViewModel(application) {

    private val appComponent = ((application as EventApplication).b() as SingletonComponentImpl).appComponent

    private val profileRepository = appComponent.provider21.get() as ProfileRepository

    val analytics = Analytics(appComponent.firebaseTrackerProvider.get() as FirebaseTracker)

    /** The typed current password and the new one. */
    /** settings: the typed passwords, as the first-commit PasswordViewBinder stores them. */
    val oldPassword = MutableLiveData("")
    val newPassword = MutableLiveData("")
    var currentPassword: String
        get() = oldPassword.value.orEmpty()
        set(value) { oldPassword.value = value }
    var repeatPassword: String
        get() = newPassword.value.orEmpty()
        set(value) { newPassword.value = value }

    private val loadingSource = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingSource

    /** The message under each password field; null shows none. */
    val currentPasswordError = MutableLiveData<String?>()
    val repeatPasswordError = MutableLiveData<String?>()

    /** Told when the page should close. */
    val exitSection = MutableLiveEvent<Unit>()

    /** The role picked on the role page, and the one the profile holds. */
    private val selectedRole = MutableLiveData<ProfileRole?>()
    private var profileRole: ProfileRole? = null

    /** The save button works once a role other than the stored one is picked and nothing is being saved. */
    val enableButton: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { value = selectedRole.value != null && selectedRole.value != profileRole && loadingSource.value != true }
        addSource(selectedRole) { update() }
        addSource(loadingSource) { update() }
    }

    /** The VIP toggle's role (participant) shows its warning. */
    val vipWarningVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(selectedRole) { value = it == VIP_ROLE }
    }

    fun triggerBack() {
        exitSection.value = Unit
    }

    /** Changes the account's password; a refusal shows the server's message under the current password. */
    fun updatePassword() {
        currentPasswordError.value = null
        loadingSource.value = true
        viewModelScope.launch {
            val response = GlobalContext.get().get<SportIdRepository>().changePassword(currentPassword, repeatPassword)
            loadingSource.value = false
            if (response.data != null) {
                exitSection.value = Unit
            } else {
                currentPasswordError.value = response.error?.message
            }
        }
    }

    /** Takes the role of [profile] as the stored one, and as the picked one until another is picked. */
    fun setProfile(profile: Profile?) {
        profileRole = profile?.eventSettings?.role
        if (selectedRole.value == null) selectedRole.value = profileRole else selectedRole.value = selectedRole.value
    }

    /** Picks [role]; the role page's toggles call it when one is checked. */
    fun selectRole(role: ProfileRole) {
        selectedRole.value = role
    }

    /** Sends the picked role in the profile's event settings, as the first-commit UpdateRoleAction does. */
    fun updateRole() {
        val role = selectedRole.value ?: return
        loadingSource.value = true
        viewModelScope.launch {
            val saved = profileRepository.updateEventSettings(mapOf("event_settings" to mutableMapOf("role" to role.name))).unwrap()
            if (saved != null) {
                profileRepository.checkProfile()
                exitSection.value = Unit
            }
            loadingSource.value = false
        }
    }

    companion object {
        /** The roles of the page's three toggles: VIP, helper and media. */
        val VIP_ROLE = ProfileRole.PARTICIPANT
        val HELPER_ROLE = ProfileRole.VOLUNTEER
        val MEDIA_ROLE = ProfileRole.SUPPORTER
    }
}
