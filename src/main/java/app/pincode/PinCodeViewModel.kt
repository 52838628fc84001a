package app.pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.di.handlers.MutableLiveEvent
import app.event.refresh.ParticipantRepository
import app.startup.followParticipant
import kotlinx.coroutines.launch
import mapping.ParticipantMapper
import nu.veldezo.shared.data.network.Status
import viewmodel.ScopedViewModel

/**
 * The follow pin code screen: the digits typed (or scanned) so far; once [PIN_LENGTH] digits are
 * in, the participant of the screen's arguments (without one, the participant whose pin it is) is
 * followed with them. A wrong pin clears the digits and fires [errors]; a follow that succeeds
 * opens the participant.
 */
class PinCodeViewModel(
    handle: SavedStateHandle,
    val participantRepository: ParticipantRepository,
) : ScopedViewModel() {

    /** Whether a follow with the typed pin is running. */
    data class State(val isLoading: Boolean)

    private val participantId: Long = handle.get<Long>("participantId") ?: -1L

    /** The digits typed so far. */
    val pinCode = MutableLiveData<String>()

    /** The digits as the screen shows them. */
    val pinCodeText: LiveData<String> = pinCode.map { it.orEmpty() }

    val state: LiveData<State> = loadRunning.map { State(it == true) }

    private val navigationEvent = MutableLiveEvent<NavDirections>(1)

    /** Where to go once the participant is followed, delivered once. */
    val navigationEvents: LiveData<NavDirections> = navigationEvent

    private val rejectedDigit = MutableLiveEvent<Unit>(1)

    /** Fires once for each digit typed while the pin is already complete. */
    val events: LiveData<Unit> = rejectedDigit

    private val followError = MutableLiveEvent<Unit>(1)

    /** Fires once for each pin the server refused. */
    val errors: LiveData<Unit> = followError

    private val submitter = MediatorLiveData<Unit>().apply {
        addSource(pinCode) { code -> if (code != null && code.length == PIN_LENGTH) submit(code) }
    }

    private val submitterObserver = androidx.lifecycle.Observer<Unit> { }

    init {
        // The submitter follows the pin for as long as the view model lives.
        submitter.observeForever(submitterObserver)
    }

    override fun onCleared() {
        submitter.removeObserver(submitterObserver)
        super.onCleared()
    }

    /** Adds [digit] to the pin; a full pin takes no more digits. */
    fun enterDigit(digit: Int) {
        val code = pinCode.value.orEmpty()
        if (code.length >= PIN_LENGTH) {
            rejectedDigit.value = Unit
            return
        }
        pinCode.value = code + digit
    }

    private fun submit(code: String) {
        if (loadRunning.value == true) return
        viewModelScope.launch {
            startLoading()
            // Without a participant (find participants' PIN button), the pin itself names whom to follow.
            val response = if (participantId == -1L) participantRepository.updatePincode(participantId, code) else participantRepository.followParticipant(participantId, code)
            stopLoading()
            val participant = response.data
            if (response.status == Status.SUCCESS && participant != null) {
                // Kind 4 is the participant's detail screen.
                navigationEvent.value = ParticipantMapper.createDirections(4, participant.id, participant.raceId)
            } else {
                pinCode.value = ""
                followError.value = Unit
            }
        }
    }

    companion object {
        /** The number of digits of a pin code. */
        const val PIN_LENGTH = 4
    }
}
