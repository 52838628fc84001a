package profile.startnumber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.callbacks.ExploreAnalytics
import viewmodel.ScopedViewModel
import events.singleEvent
import kotlinx.coroutines.launch
import livedata.combine
import app.tracking.PresetMapper
import nu.veldezo.event_core.data.model.Profile
import app.event.refresh.ProfileRepository

class ProfileStartNumberViewModel(
    val profileRepository: ProfileRepository,
    val analytics: ExploreAnalytics
) : ScopedViewModel() {

    // Input
    val startNumberInput = MutableLiveData<String>()
    /**
     * Repeated equal values are dropped, so observers see only real changes.
     */
    val startNumber = startNumberInput.distinctUntilChanged()

    // State
    val stateEvents = MutableLiveData<LinkState>()
    val state = stateEvents

    val loadingInput = MutableLiveData<Boolean>()
    val loading = loadingInput

    val submitEnabledInput = MutableLiveData<Boolean>()
    val submitEnabled = singleEvent(submitEnabledInput)

    /**
     * The label is recomputed whenever either the input or the state changes.
     */
    val buttonText = combine(startNumberInput, state).map(PresetMapper(21))

    fun enableSubmit() {
        submitEnabledInput.value = true
    }

    fun updateState(profile: Profile) {
        val participant = profile.participant
        // isLinked is checked first, and the !! throws if it ever holds without a participant.
        stateEvents.value = if (profile.isLinked()) {
            Linked(participant!!)
        } else if (profile.eventSettings?.startNumberPattern != null && participant == null) {
            NoParticipant
        } else {
            NotLinked
        }
    }

    fun setLoading(loading: Boolean) {
        loadingInput.value = loading
    }

    fun submitStartNumber() {
        // The request runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch {
            linkStartNumber()
        }
    }
}
