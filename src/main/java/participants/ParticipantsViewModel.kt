package participants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.s0_2
import androidx.lifecycle.viewModelScope
import base.ScopedViewModel
import app.callbacks.ExploreAnalytics
import app.event.ui.SelectableRace
import extensions.combineWith
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import repository.RaceRepository

class ParticipantsViewModel(
    val raceRepository: RaceRepository,
    val repository: ParticipantRepository,
    profileRepository: ProfileRepository,
    private val tracker: ExploreAnalytics?,
) : ScopedViewModel() {

    /**
     * Holds the metadata of the most recently appended page and is replaced on every append.
     */
    var pagination: Pagination? = null

    /** The tracker of the screen's analytics events. */
    val analytics: ExploreAnalytics get() = requireNotNull(tracker)

    /** Shows the participant's sheet. */
    fun openParticipant(participant: Participant) { ParticipantOpenings.value = participant }

    /** Reloads the list from its first page; false, as the spinner stops once the new page is shown. */
    fun invalidatePager(): Boolean { reloadAll(); return false }

    /**
     * -1 means no race is selected. Every change reloads the participant list.
     */
    val selectedRaceId = MutableStateFlow(-1L)

    /**
     * A race is marked selected only when its id equals the selected race id.
     */
    val raceLiveData = raceRepository.getRaces()
        .combineWith(selectedRaceId.asLiveData())
        .map { (races, raceId) ->
            races.map { SelectableRace(it, it.id == raceId) }
        }

    init {
        s0_2.g(profileRepository.observeProfile())
    }

    private val participantsData = MediatorLiveData<List<Participant>>().apply {
        // Reload whenever the selected race changes
        addSource(selectedRaceId.asLiveData()) { reloadAll() }
    }
    val participants: MediatorLiveData<List<Participant>> = participantsData

    fun reloadAll() {
        viewModelScope.launch { refreshRaceState() }
        // The id is read before launching, so the reload uses the selection at call time.
        val raceId = selectedRaceId.value
        viewModelScope.launch { reloadParticipantsPage(raceId) }
    }

    fun appendPage(page: PagedCollection<Participant>, clearExisting: Boolean) {
        pagination = page.meta

        participantsData.apply {
            // With clearing, the new page replaces the list instead of extending it.
            if (clearExisting) value = emptyList()

            val users = value.orEmpty().toMutableList()
            users.addAll(page.data)
            // The next link, when the page has one, loads the page after it onto the list.
            value = ParticipantPage(users, page.meta?.links?.next?.let { next -> { viewModelScope.launch { loadParticipantsPage(next) } } })
        }
    }
}
