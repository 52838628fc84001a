package compare

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.event.refresh.ParticipantRepository
import billing.BillingWrapper
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

/**
 * The comparison screen's state: the participant of the `participantId` argument and the others of
 * the race `raceId`, as the server returns them, and whether this install owns Tracx+ (the Plus
 * check, read from the store's purchases).
 */
class CompareViewModel(
    handle: SavedStateHandle,
    private val participantRepository: ParticipantRepository,
    billing: BillingWrapper,
) : ViewModel() {

    val participantId: Long = handle.get<Long>("participantId") ?: 0L
    val raceId: Long = handle.get<Long>("raceId") ?: 0L

    /** True while this install owns no Tracx+ purchase. */
    val hasNoPremium: Boolean = billing.queryPurchases().isEmpty()

    /** The race's participants, those with a result first, fastest first. */
    val participants = MutableLiveData<List<Participant>>()

    /** The compared participant, once the race's participants are loaded; null when it is not among them. */
    val participant: LiveData<Participant?> = participants.map { list -> list.firstOrNull { it.id == participantId } }

    /** The race whose course the map card shows. */
    val mapData: LiveData<Race?> = participant.map { it?.race }

    /** Loads the race's participants from the server. */
    fun load() {
        viewModelScope.launch {
            val page = participantRepository.getParticipantsPagedList(null, raceId).data ?: return@launch
            participants.value = page.items.sortedWith(compareBy({ it.result == null }, { it.result }))
        }
    }

    /** race: the replay's colours: [CompareState.index] for the compared participant, the others' by id. */
    val state: CompareState
        get() = CompareState(COLORS[0], LinkedHashMap(participants.value.orEmpty().filter { it.id != participantId }
            .mapIndexed { i, p -> p.id to COLORS[1 + i % (COLORS.size - 1)] }.toMap()))

    private companion object {
        val COLORS = intArrayOf(-16776961, -65536, -16711936, -23296, -65281, -16711681)
    }
}

/** race: the colour of the compared participant ([index]) and the others' colours by id. */
class CompareState(val index: Int, val itemsById: LinkedHashMap<Long, Int>)
