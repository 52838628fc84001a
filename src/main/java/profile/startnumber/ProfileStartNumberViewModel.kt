package profile.startnumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.handlers.MutableLiveEvent
import event.state.EventState
import nu.veldezo.event_core.data.model.Event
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

    /** The selected event, whose texts the sheet shows. */
    val event: LiveData<Event?> = EventState.eventFlow

    private val mutableEvents = MutableLiveData<List<Event>>()

    /** The events the last start number sent was found in: empty when it belongs to no participant. */
    val events: LiveData<List<Event>> = mutableEvents

    private val reloadEvents = MutableLiveEvent<Unit>(1)

    /** Fires once after a start number was linked, so the screens showing start numbers reload them. */
    val shouldReloadEvents: LiveData<Unit> = reloadEvents

    private val done = MutableLiveEvent<Unit>(1)

    /** Fires once when the start number is linked and the sheet can close. */
    val doneSignal: LiveData<Unit> = done

    /**
     * Sends the typed start number; the state is [Linking] while it runs. A request that ends
     * without a new state (an error the sheet does not show) returns to [NotLinked].
     */
    fun submit() {
        viewModelScope.launch {
            stateEvents.value = Linking
            linkStartNumber()
            when (stateEvents.value) {
                is Linked -> {
                    mutableEvents.value = listOfNotNull(EventState.eventFlow.value)
                    reloadEvents.value = Unit
                    done.value = Unit
                }
                NoParticipant -> mutableEvents.value = emptyList()
                Linking -> stateEvents.value = NotLinked
                else -> Unit
            }
        }
    }

    fun submitStartNumber() {
        // The request runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch {
            linkStartNumber()
        }
    }
}
