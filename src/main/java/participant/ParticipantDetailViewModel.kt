package participant

import androidx.lifecycle.LiveData
import androidx.lifecycle.X_2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.event.ui.ParticipantStats
import datetime.DateTimeUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.following.RoleSelectionTracker
import app.event.refresh.ParticipantRepository
import event.state.EventState
import java.time.Duration
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SportSplits
import nu.veldezo.shared.data.network.Status

/**
 * The participant detail screen's state, shared by its race-phase pages: the participant named by
 * the `participantId` argument as the server returns it, whether that load failed, and the
 * participant's time per sport, worked out from the stored sport splits.
 */
class ParticipantDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val participantRepository: ParticipantRepository,
    /** Sends the screen's analytics events, such as its button clicks. */
    @JvmField val roleSelectionTracker: RoleSelectionTracker,
) : ViewModel() {

    private val participantId: Long = requireNotNull(savedStateHandle.get<Long>("participantId")) {
        "Required argument \"participantId\" is missing"
    }

    /**
     * The event being shown; each emission lets the after-race page reload the stats. It is sent
     * again when the participant loads, whose start number the stats need.
     */
    val eventLiveData: LiveData<Event?> by lazy {
        MediatorLiveData<Event?>().apply {
            addSource(EventState.eventFlow) { value = it }
            addSource(participantLiveData) { value = EventState.eventFlow.value }
        }
    }

    private val participantResponse = participantRepository.getParticipantAsync(participantId)

    /** The participant, each time the server returns it. */
    val participantLiveData: LiveData<Participant> = MediatorLiveData<Participant>().apply {
        addSource(participantResponse) { response ->
            val participant = response.data
            if (response.status == Status.SUCCESS && participant != null) value = participant
        }
    }

    /**
     * Whether the participant's full result is unlocked (Tracx+), as the loaded participant says;
     * null until it is loaded.
     */
    @JvmField
    val resultUnlocked: X_2 = X_2().apply {
        addSource(participantLiveData) { participant -> l(participant.tracxPlus) }
    }

    /** Whether the last load of the participant failed. */
    val participantFailedLiveData: LiveData<Boolean> = participantResponse.map { it.status == Status.ERROR }

    /** The participant's first and last name. */
    val nameLiveData: LiveData<String> = participantLiveData.map { "${it.firstName} ${it.lastName}" }

    /** The participant's start number, once the participant is loaded and has one. */
    val bibNumber: String?
        get() = participantLiveData.value?.startNumber

    private val splitsLiveData: LiveData<*> = participantRepository.observeParticipantSplits(participantId)

    /** The time per sport, following every change of the stored splits while the race runs. */
    val liveStatsLiveData: LiveData<List<MultiSportStatsItem>> = splitsLiveData.map { toStats(it) }

    /** During the race: the participant's progress and timing, worked out again once a second. */
    val liveProgressLiveData: LiveData<ParticipantStats> = participantLiveData.switchMap { participant ->
        liveData {
            while (true) {
                emit(participant.stats())
                delay(1_000)
            }
        }
    }

    private val loadedStats = MediatorLiveData<List<MultiSportStatsItem>>()

    /** The time per sport as [loadStats] last read it. */
    val statsLiveData: LiveData<List<MultiSportStatsItem>> = loadedStats

    /** The participant's splits fetched from the server into the stored ones, once per sheet. */
    private val splitsSync = viewModelScope.async { participantRepository.syncParticipantSplits(participantId) }

    /** Reads the stored splits once, when they are next available (after the fetch), and publishes their stats. */
    fun loadStats() = viewModelScope.launch {
        splitsSync.await()
        loadedStats.removeSource(splitsLiveData)
        loadedStats.addSource(splitsLiveData) { splits ->
            loadedStats.removeSource(splitsLiveData)
            loadedStats.value = toStats(splits)
        }
    }

    /**
     * One item per sport in race order. Split times run from the start, so a sport's time is its
     * last passed split less the end of the sport before it; a sport with no passed split has none
     * yet.
     */
    private fun toStats(splits: Any?): List<MultiSportStatsItem> {
        var previousEnd = Duration.ZERO
        var previousDistance = 0.0
        // stats: the legs' start and end times (from the participant's start) and distances
        val raceStart = participantLiveData.value?.start
        return (splits as? List<*>).orEmpty().filterIsInstance<SportSplits>().map { sport ->
            val end = sport.splits.map { it.time }.filter { !it.isZero }.maxOrNull()
            val duration = end?.minus(previousEnd)
            val legStart = raceStart?.plus(previousEnd)
            val distance = sport.splits.maxOfOrNull { it.distance } ?: previousDistance
            val item = MultiSportStatsItem(sport.sport, duration, legStart, end?.let { raceStart?.plus(it) }, distance - previousDistance)
            if (end != null) previousEnd = end
            previousDistance = distance
            item
        }
    }
}
