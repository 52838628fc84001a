package app.following

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.base.ScopedViewModel
import app.event.refresh.ParticipantRepository
import app.lambdas.ObserverAdapter
import app.livedata.debounce
import app.settings.FilterFunction

class FollowingViewModel(
    val participantsRepository: ParticipantRepository,
    val roleTracker: RoleSelectionTracker
) : ScopedViewModel() {
    private val participants = participantsRepository.observeFollowedParticipants()

    // Mirrors the followed participants and debounces the updates by 300 ms
    val filteredParticipants = MediatorLiveData<Any?>().let { mediator ->
        mediator.addSource(participants, ObserverAdapter(FilterFunction(mediator, 4), 3))
        // filteredParticipants holds the debounced result, not the mediator, so observers never
        // receive the undebounced updates directly.
        debounce(mediator, viewModelScope, 300L)
    }
}
