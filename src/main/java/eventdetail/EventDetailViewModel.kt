package eventdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.event.refresh.ProfileRepository
import event.state.EventState
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile
import viewmodel.ScopedViewModel

/**
 * The selected event as the screens of the activity share it: [eventPendingStartNumberConnect]
 * says whether the event asks for a start number that the stored profile has not linked yet.
 */
class EventDetailViewModel(val profileRepository: ProfileRepository) : ScopedViewModel() {

    private val profile: LiveData<Profile?> = profileRepository.observeProfile()

    /** profile: the stored profile and the participant a linked start number gives (ProfileStartNumberObserver). */
    val profileLiveData: LiveData<Profile?> get() = profile
    val participant = androidx.lifecycle.MutableLiveData<nu.veldezo.event_core.data.model.Participant?>()

    val eventPendingStartNumberConnect: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        val update = { _: Any? -> value = isPending(EventState.eventFlow.value, profile.value) }
        addSource(EventState.eventFlow, update)
        addSource(profile, update)
    }

    private fun isPending(event: Event?, profile: Profile?): Boolean =
        event?.connect != null && profile?.eventSettings?.startNumber.isNullOrEmpty()

    /** Fetches the profile again, so the start numbers linked to it are current. */
    fun loadStartNumbers() {
        viewModelScope.launch { profileRepository.checkProfile() }
    }
}
