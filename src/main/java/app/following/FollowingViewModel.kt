package app.following

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.base.ScopedViewModel
import app.event.refresh.ParticipantRepository
import app.lambdas.ObserverAdapter
import app.livedata.debounce
import app.settings.FilterFunction
import kotlinx.coroutines.launch
import participants.ParticipantOpenings
import nu.veldezo.event_core.data.model.Participant

class FollowingViewModel(
    val participantsRepository: ParticipantRepository,
    val roleTracker: RoleSelectionTracker
) : ScopedViewModel() {
    val participants = participantsRepository.observeFollowedParticipants()

    // Mirrors the followed participants and debounces the updates by 300 ms
    val filteredParticipants = MediatorLiveData<List<Participant>>().let { mediator ->
        mediator.addSource(participants, ObserverAdapter(FilterFunction(mediator, 4), 3))
        // filteredParticipants holds the debounced result, not the mediator, so observers never
        // receive the undebounced updates directly.
        debounce(mediator, viewModelScope, 300L)
    }

    /** Each change of the followed participants, which brings the list back to its top. */
    val profileUpdates: androidx.lifecycle.LiveData<List<Participant>> get() = participants

    /** Fetches the followed participants from the server into the list. */
    fun refresh() {
        viewModelScope.launch { participantsRepository.refreshFollowedParticipants() }
    }

    /** Shows the participant's sheet. */
    fun onParticipantClicked(participant: Participant) { ParticipantOpenings.value = participant }

    /** A swiped row unfollows its participant; the server keeps it and the list drops the row. */
    fun onParticipantSwiped(position: Int, direction: Int) {
        val participant = participants.value?.getOrNull(position) ?: return
        viewModelScope.launch { participantsRepository.unfollowParticipant(participant.id) }
    }

    /** Shares the start numbers and names of the followed participants as text. */
    fun shareFollowingCode() {
        val text = participants.value.orEmpty().joinToString("\n") { "${it.startNumber.orEmpty()} ${it.firstName} ${it.lastName}" }
        val send = android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text)
        event.state.EventState.context.startActivity(android.content.Intent.createChooser(send, null).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
