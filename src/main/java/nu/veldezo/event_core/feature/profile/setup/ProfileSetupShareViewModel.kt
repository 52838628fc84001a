package nu.veldezo.event_core.feature.profile.setup

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.refresh.ProfileRepository
import event.state.EventState
import kotlinx.coroutines.launch

/**
 * The setup's share step: sharing makes the profile public on the server and offers its name and
 * follow code to the apps that share text; revoking makes it private again.
 */
class ProfileSetupShareViewModel(private val profileRepository: ProfileRepository) : ViewModel() {

    private val loading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = loading

    fun startSharing() {
        loading.value = true
        viewModelScope.launch {
            profileRepository.updateEventSettings(mapOf("is_private" to false))
            val profile = profileRepository.getProfile()
            loading.value = false
            val code = profile?.pincode ?: return@launch
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "${profile.fullName}\n$code")
            EventState.context.startActivity(Intent.createChooser(send, profile.fullName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun stopSharing() {
        viewModelScope.launch { profileRepository.updateEventSettings(mapOf("is_private" to true)) }
    }
}
