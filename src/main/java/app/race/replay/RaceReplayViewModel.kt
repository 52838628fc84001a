/*
 * Loads a race, its participants and their replay routes, and drives a replay clock whose time
 * feeds the map and the passing list. The participant and race ids come from the saved state. The
 * selected ids pick which routes are observed, and the routes give the passings, the replay end
 * and the data handed to the map. restartReplay runs the clock, which steps replayTime one second
 * at a time at the current speed until the replay end. setReplayTime and the clock keep replayTime
 * and replayTimeSeconds in step. updateReplayMarkers starts one ReplayCameraUpdate job per route
 * and keeps those jobs in mapState.jobs.
 */
package app.race.replay

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.core.TaggedHolder
import app.event.refresh.ParticipantRepository
import app.event.refresh.PassingRepository
import app.event.refresh.RaceRepository
import app.graph.GraphPickHandler
import app.graph.MultiLineGraph
import app.network.handleResult
import app.replay.data.ParticipantKey
import app.replay.data.ReplayData
import app.time.Clock
import java.time.Duration
import java.time.Instant
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.ReplayPassing
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

class RaceReplayViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val participantsRepository: ParticipantRepository,
    private val livePassingRepository: PassingRepository,
    raceRepository: RaceRepository,
    private val mapState: TaggedHolder,
    private val clock: Clock,
) : BaseViewModel() {

    /**
     * The running clock coroutine, or null when no clock runs; cancelReplayJob cancels it and
     * clears it.
     */
    private var replayJob: Job? = null

    val participantId: Long
    val raceId: Long

    val raceFlow: Flow<Race?>
    val race: LiveData<Race?>

    val selectedParticipantIds: MutableStateFlow<List<Long>>
    val selectedParticipants: LiveData<List<Participant>>

    val replayPassings: Flow<List<ReplayPassing>>
    val replayEnd: LiveData<Duration>

    val speed: MutableStateFlow<Int>
    val speedLiveData: LiveData<Int>

    val replayTimeSeconds: MutableStateFlow<Int>
    val replayTimeSecondsLiveData: LiveData<Int>
    val replayTimeDuration: Flow<Duration>
    val replayTimeDurationLiveData: LiveData<Duration>

    val replayTime: MutableStateFlow<Duration>
    var passings: List<ReplayPassing>

    val replayData: LiveData<ReplayData>
    val currentPassings: LiveData<List<ReplayPassing>>

    val isPlaying: MutableStateFlow<Boolean>
    val isPlayingLiveData: LiveData<Boolean>

    val selectedParticipant: MutableStateFlow<Participant?>
    val selectedParticipantId: LiveData<Long?>
    val hasSelectedParticipant: LiveData<Boolean>

    val otherParticipants: StateFlow<List<Participant>>

    val lineGraphs: MutableStateFlow<List<MultiLineGraph>>
    val graphOptions: MutableStateFlow<RaceReplayLineGraphOptions>
    val graphSelection: MutableStateFlow<GraphPickHandler.Selection?>
    val graphPickHandler: GraphPickHandler

    init {
        // Construction fails with IllegalArgumentException when either id is absent or null, so
        // both ids are set before any flow below is built.
        if (!savedStateHandle.contains("participantId")) {
            throw IllegalArgumentException("Required argument \"participantId\" is missing and does not have an android:defaultValue")
        }
        val participantIdArgument = savedStateHandle.get<Long>("participantId")
            ?: throw IllegalArgumentException("Argument \"participantId\" of type long does not support null values")
        if (!savedStateHandle.contains("raceId")) {
            throw IllegalArgumentException("Required argument \"raceId\" is missing and does not have an android:defaultValue")
        }
        val raceIdArgument = savedStateHandle.get<Long>("raceId")
            ?: throw IllegalArgumentException("Argument \"raceId\" of type long does not support null values")
        participantId = participantIdArgument
        raceId = raceIdArgument

        // distinctUntilChanged stops an equal race from re-running the combines that use raceFlow.
        raceFlow = raceRepository.getRace(raceId).asFlow().distinctUntilChanged()
        race = raceFlow.asLiveData()

        val participantFlow = participantsRepository.getParticipant(participantId).asFlow().distinctUntilChanged()
        val raceParticipantsFlow = participantsRepository.observeParticipantsByRace(raceId).asFlow()
        val raceParticipants = raceParticipantsFlow.map { it.orEmpty() }.distinctUntilChanged()
        // Puts the route participant first and then the race's participants without its id, so it
        // appears once. For example, participant 5 and race [3, 5, 7] give [5, 3, 7]. When the
        // participant is null, every race participant is kept.
        val participants = combine(participantFlow, raceParticipants) { participant, others ->
            listOfNotNull(participant) + others.filter { it.id != participant?.id }
        }

        selectedParticipantIds = MutableStateFlow(listOf(participantId))
        // Keeps the order of the participant list, not of the ids, and drops ids that have no
        // loaded participant.
        selectedParticipants = combine(selectedParticipantIds, participants) { ids, list ->
            list.filter { it.id in ids }
        }.asLiveData()

        // flatMapLatest drops the previous observeReplay subscription whenever the id list
        // changes.
        val replayRoutes = selectedParticipantIds.flatMapLatest { ids ->
            livePassingRepository.observeReplay(ids)
        }
        replayPassings = replayRoutes.map { routes -> routes.flatMap { it.passings } }.distinctUntilChanged()
        // The latest passing time over all routes, or Duration.ZERO with no passings. The clock
        // reads its value, and a LiveData from asLiveData holds no value until it is observed.
        replayEnd = replayPassings.map { list -> list.maxOfOrNull { it.time } ?: Duration.ZERO }.asLiveData()

        // Speed is replay seconds per real second, kept between 1 and 256 by the speed methods.
        // Each tick waits 1000 / speed ms, so 64 gives 15 ms.
        speed = MutableStateFlow(64)
        speedLiveData = speed.asLiveData()

        replayTimeSeconds = MutableStateFlow(0)
        replayTimeSecondsLiveData = replayTimeSeconds.asLiveData()
        // Derived from the seconds flow, so it only changes in whole seconds.
        replayTimeDuration = replayTimeSeconds.map { Duration.ofSeconds(it.toLong()) }
        replayTimeDurationLiveData = replayTimeDuration.asLiveData()

        replayTime = MutableStateFlow(Duration.ZERO)
        passings = ArrayList()

        // Emits again on every clock tick, because replayTime changes each second.
        replayData = combine(raceFlow, replayRoutes, replayTime) { currentRace, routes, time ->
            ReplayData(currentRace, routes, time)
        }.asLiveData()
        // For each route, takes the last passing in list order whose time is at or before the
        // current second. Passings at 0 s, 120 s and 300 s with the time at 200 s give the 120 s
        // one. A route with nothing yet passed drops out. The race value is unused and only makes
        // the list recompute when the race changes.
        currentPassings = combine(replayRoutes, replayTimeDuration, raceFlow) { routes, time, _ ->
            routes.mapNotNull { route -> route.passings.lastOrNull { it.time <= time } }
        }.distinctUntilChanged().asLiveData()

        isPlaying = MutableStateFlow(false)
        isPlayingLiveData = isPlaying.asLiveData()

        selectedParticipant = MutableStateFlow(null)
        selectedParticipantId = selectedParticipant.map { it?.id }.asLiveData()
        hasSelectedParticipant = selectedParticipant.map { it != null }.asLiveData()

        // Shared while subscribed. It holds an empty list until the first subscriber.
        otherParticipants = participants.map { list -> list.filter { it.id != participantId } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

        lineGraphs = MutableStateFlow(emptyList())
        graphOptions = MutableStateFlow(RaceReplayLineGraphOptions.Pace)
        graphSelection = MutableStateFlow(null)
        graphPickHandler = GraphPickHandler()

        // The StateFlow emits its first list at once, so the start ids are fetched too. The
        // fetches run one after another in this coroutine.
        viewModelScope.launch {
            selectedParticipantIds.collect { ids -> ids.forEach { fetchLivePassing(it) } }
        }
        viewModelScope.launch {
            // A one-time fetch of passings for every participant of the race.
            updateParticipants(raceId)
        }
        viewModelScope.launch {
            // Any new graph option clears the picked point. This also runs once at start with the
            // initial option.
            graphOptions.collect { graphSelection.value = null }
        }
        viewModelScope.launch {
            // Changing the selected ids empties the graphs. This also runs once at start.
            selectedParticipantIds.collect { lineGraphs.value = emptyList() }
        }
    }

    private suspend fun updateParticipants(raceId: Long) {
        participantsRepository.getParticipantsByRace(raceId).forEach { participant ->
            fetchLivePassing(participant.id)
        }
    }

    /**
     * Returns the distance along the race together with the time it holds for. A missing race
     * gives (0, ZERO). A FINISH passing gives the full race distance at the passing's time.
     * Otherwise the result is the loop's distance plus whole seconds since the passing times its
     * speed, capped at the race distance. A loop at 1000 with speed 5, 100 s after the passing,
     * gives 1500. An unknown loop counts as 0, and a replay time before the passing counts as 0 s.
     */
    suspend fun calculateDistance(passing: ReplayPassing): Pair<Double, Duration> {
        val race = raceFlow.firstOrNull() ?: return Pair(0.0, Duration.ZERO)
        if (passing.timingLoopType == TimingLoopType.FINISH) {
            return Pair(race.distance, passing.time)
        }
        val time = replayTimeDuration.first()
        val timeSinceLoop = max(0L, time.minus(passing.time).toSeconds())
        val x = race.timingLoops.firstOrNull { it.id == passing.timingLoopId }?.distance ?: 0.0
        val distance = min(x + timeSinceLoop * passing.speed, race.distance)
        return Pair(distance, time)
    }

    fun cancelReplayJob() {
        replayJob?.cancel()
        replayJob = null
    }

    /** The race's participants, for the replay's participant selection. */
    val participantRepository: ParticipantRepository get() = participantsRepository

    /** The replay clock in whole seconds (the player's slider position). */
    val currentSecond: StateFlow<Int> get() = replayTimeSeconds
    val currentSecondLiveData: LiveData<Int> get() = replayTimeSecondsLiveData

    /** The map's markers and their jobs, which [renderReplay] draws into. */
    val markerCache: TaggedHolder get() = mapState

    /** The participant whose marker the map follows; null when none is selected. */
    val markerUpdates: LiveData<Long?> get() = selectedParticipantId

    /** Draws [data] on the map of [cache] (the [markerCache]): the route participant in [selectedColor], the others in [colors]. */
    fun renderReplay(context: Context, data: ReplayData, cache: TaggedHolder, selectedColor: Int, colors: LinkedHashMap<Long, Int>) {
        // The route participant is always passed as the selected one.
        updateReplayMarkers(context, data, participantId, selectedColor, colors)
    }

    /** Runs the replay clock while playing: a running clock is kept. */
    fun startPlayback() {
        // Only starts a clock when none is active, and leaves isPlaying unchanged.
        if (replayJob?.isActive != true) restartReplay()
    }

    /** Stops the replay clock. */
    fun stopPlayback() = cancelReplayJob()

    fun pauseReplay() {
        // The flag is cleared first, so the cancelled clock's own end step cannot disagree with
        // it.
        isPlaying.value = false
        cancelReplayJob()
    }

    fun playReplay() {
        isPlaying.value = true
        // restartReplay cancels any running clock before it launches a new one, so at most one
        // clock runs.
        restartReplay()
    }

    /** What the replay screen keeps across its pause and resume. */
    val stateStore = ReplayStateStore(savedStateHandle)

    /** Whether the replay is playing, for the screen to observe. */
    val isPlayingStateFlow: LiveData<Boolean> get() = isPlayingLiveData

    /** The span the replay runs over, for the screen's time slider; it follows the last passing. */
    val replayTimeStateFlow: LiveData<ReplayTimeRange> =
        replayEnd.map { end -> ReplayTimeRange(Instant.EPOCH, Instant.EPOCH.plus(end)) }

    /** The current passing of each replayed participant, for the screen to observe. */
    val passingFlow: LiveData<List<ReplayPassing>> get() = currentPassings

    /** Plays on from the current replay time. */
    fun resumeReplay() = playReplay()

    /** Pauses a playing replay, or plays a paused one. */
    fun togglePlayPauseReplay() {
        // Reads the StateFlow, which holds a value from the start, unlike isPlayingLiveData.
        if (isPlaying.value) pauseReplay() else playReplay()
    }

    /** Fast forward: the replay runs twice as fast, up to the top speed. */
    fun toggleMultiplier() {
        increaseSpeed()
    }

    /** Rewind: the replay runs half as fast, down to real time. */
    fun toggleDivisor() {
        decreaseSpeed()
    }

    /** Moves the replay to [time]; a playing replay plays on from there. */
    fun seekTo(time: Duration) {
        // A seek to or past the replay end while playing is reset to zero by restartReplay.
        setReplayTime(time)
        if (isPlaying.value) restartReplay()
    }

    /**
     * Selects the participant of the passing at [index] of the current passings, or clears the
     * selection for null or an index outside them.
     */
    fun selectPassing(index: Int?) {
        // A null index, an index out of range, or currentPassings with no value yet (not observed)
        // all clear the selection.
        val passing = index?.let { currentPassings.value?.getOrNull(it) }
        if (passing == null) {
            deselectMarker(null)
            return
        }
        // Stays null if that participant is not among the loaded selected participants, while the
        // map key is still set.
        selectedParticipant.value = selectedParticipants.value?.firstOrNull { it.id == passing.participantId }
        mapState.selectedKey = ParticipantKey(passing.participantId)
    }

    /** Fetches the passings of every selected participant again. */
    fun reloadSelectedParticipants() {
        viewModelScope.launch {
            // Uses the ids as they are when the coroutine runs.
            selectedParticipantIds.value.forEach { fetchLivePassing(it) }
        }
    }

    /**
     * Registers every route's key with mapState, then draws each route that has passings. The
     * z-index puts earlier routes higher: with three routes, indexes 0, 1 and 2 get 2, 1 and 0,
     * and the selected route gets 12. A route without an entry in colors gets a fixed fallback
     * color.
     */
    fun updateReplayMarkers(
        context: Context,
        replayData: ReplayData,
        selectedParticipantId: Long,
        selectedColor: Int,
        colors: LinkedHashMap<Long, Int>,
    ) {
        val routes = replayData.participants
        mapState.setParticipants(routes.map { ParticipantKey(it.participantId) })
        val lastIndex = routes.lastIndex
        routes.forEachIndexed { index, route ->
            val isSelected = route.participantId == selectedParticipantId
            // The selected participant is drawn above all others
            val zIndex = if (isSelected) lastIndex + 10 else lastIndex - index
            val color = if (isSelected) selectedColor else colors[route.participantId] ?: -16777216
            // With no race the point list is empty, and ReplayCameraUpdate then returns without
            // drawing.
            val points = replayData.race?.routePoints() ?: emptyList()
            val isVisible = routes.any { it.participantId == route.participantId }
            if (route.passings.isNotEmpty()) {
                val jobs = mapState.jobs
                // The old job is cancelled before it is replaced, so one update per participant is
                // live at a time.
                jobs[ParticipantKey(route.participantId)]?.cancel()
                jobs.remove(ParticipantKey(route.participantId))
                jobs[ParticipantKey(route.participantId)] = viewModelScope.launch {
                    ReplayCameraUpdate(
                        points,
                        route.passings,
                        mapState,
                        replayData.time,
                        context,
                        zIndex,
                        color,
                        isVisible,
                    ).run()
                }
            }
        }
    }

    suspend fun fetchLivePassing(participantId: Long) {
        livePassingRepository.getLivePassing(participantId).handleResult()
    }

    fun setReplayTime(duration: Duration) {
        replayTime.value = duration
        // toSeconds truncates, so 90.7 s gives 90.
        replayTimeSeconds.value = duration.toSeconds().toInt()
    }

    fun decreaseSpeed(): Int {
        // Halves with integer division and stops at 1: 64, 32, …, 2, 1, and 3 gives 1.
        val newSpeed = max(speed.value / 2, 1)
        speed.value = newSpeed
        return newSpeed
    }

    fun increaseSpeed(): Int {
        // Doubles and stops at 256: 64, 128, 256.
        val newSpeed = min(speed.value * 2, 256)
        speed.value = newSpeed
        return newSpeed
    }

    fun restartReplay() {
        cancelReplayJob()

        // Start over when the replay already reached its end
        if (replayEnd.value?.let { replayTime.value >= it } == true) {
            setReplayTime(Duration.ZERO)
        }

        replayJob = viewModelScope.launch(Dispatchers.Default) {
            while (isActive) {
                // With no known end the loop stops, so the clock needs replayEnd observed first.
                val end = replayEnd.value ?: break
                if (replayTime.value >= end) break
                val current = replayTime.value
                // At 256 this waits 3 ms per replay second.
                delay(1000L / speed.value)
                // Only steps on from the time read before the delay, so a time set meanwhile is kept.
                val next = current.plusSeconds(1)
                // If setReplayTime changed the time during the delay, the compare fails and this
                // tick is dropped. The seconds flow only steps when it still matches the old
                // second.
                if (replayTime.compareAndSet(current, next)) {
                    replayTimeSeconds.compareAndSet(current.toSeconds().toInt(), next.toSeconds().toInt())
                }
            }
            // Reached on the end or on a cancel outside delay; a cancelled clock leaves the flag
            // to what cancelled it (pauseReplay clears it, a restart keeps it).
            if (isActive) isPlaying.value = false
        }
    }

    fun deselectMarker(participantId: Long?) {
        val selected = mapState.selectedKey
        if (selected != null) {
            // The previously selected marker goes back to a fixed z-index before the key is
            // cleared.
            mapState.markers[ParticipantKey(selected.id)]?.zIndex = 700f
        }
        mapState.selectedKey = null

        // Only writes when the derived id is non-null, so a repeated deselect leaves the StateFlow
        // untouched.
        if (selectedParticipantId.value != null) {
            selectedParticipant.value = null
        }
    }
}
