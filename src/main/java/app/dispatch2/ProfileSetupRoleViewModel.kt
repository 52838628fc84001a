package app.dispatch2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Y_2
import androidx.lifecycle.viewModelScope
import app.di.handlers.MutableLiveEvent
import app.event.refresh.ProfileRepository
import app.following.RoleSelectionTracker
import app.preferences.AppPreferences
import nu.veldezo.shared.data.network.Status
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ProfileRole
import viewmodel.ScopedViewModel

/**
 * The role page of the profile setup: [setRole] saves the chosen [role] in the event settings of
 * the profile, and [roleSaved] fires once that is done.
 */
class ProfileSetupRoleViewModel(
    val profileRepository: ProfileRepository,
    val analytics: RoleSelectionTracker,
) : ScopedViewModel() {

    /** The role the user picked, null while none is picked. */
    val role = RoleLiveData()

    /** The same picked role under the name the first-commit `ProfileRoleClickListener` sets. */
    val roleData get() = role

    /** Told of each tapped role: it sends the role's selection click to the analytics. */
    val roleListener = ProfileRoleListener { analytics.trackRoleSelection(it) }

    /** True while the role is being saved. */
    val isLoading: LiveData<Boolean> = loadRunning

    private val roleSavedEvent = MutableLiveEvent<Unit>(1)

    /** Fires once each time a save has finished; without a picked role it fires at once. */
    val roleSaved: LiveData<Unit> = roleSavedEvent

    /** Saves the picked role; a failed save still lets the setup move on. */
    fun setRole() {
        val picked = role.value
        if (picked == null) {
            roleSavedEvent.value = Unit
            return
        }
        viewModelScope.launch {
            startLoading()
            val response = profileRepository.updateEventSettings(mapOf("event_settings" to mapOf("role" to picked.name)))
            // The role is kept on the device once the server has it, so the setup skips its page.
            if (response.status == Status.SUCCESS) AppPreferences.saveRole(picked)
            stopLoading()
            roleSavedEvent.value = Unit
        }
    }
}

/** Hears which role the user tapped on the setup's role page. */
fun interface ProfileRoleListener {
    fun onRoleSelected(role: ProfileRole)
}

/** The picked role, with the shrunk names of its setter (`l`) and getter (`d`) that `ProfileRoleClickListener` calls. */
class RoleLiveData : Y_2<ProfileRole?>(null) {
    fun d(): ProfileRole? = value
}
