package tracking

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.debounce
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.livedata.LiveDataCombine
import preferences.AppPreferences
import app.tracking.GpsTrackingData
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.global.Feature
import app.event.refresh.RaceRepository
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import event.state.EventState
import java.time.ZonedDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.R

/**
 * The tracking map's own state: the selected race and its participants, the selected participant
 * and point of interest, the markers on the map, the log editor (its panels, the lap timer and the
 * freehand drawing) and the weather of the selected log position.
 */
class TrackingViewModel(
    val participantRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val analytics: TrackingAnalytics,
    val profileRepository: ProfileRepository,
) : ViewModel() {

    /** The id of the race shown; null until one is selected. */
    val raceId = MutableLiveData<Long?>(null)

    /** The race shown, as stored or as the event API lists it. */
    val race: LiveData<Race?> = raceId.switchMap { id ->
        if (id == null || id == -1L) MutableLiveData<Race?>(null) else raceRepository.observeRace(id)
    }

    /**
     * Shows the race ResolveLastRaceCoroutine picks from the current event's races on the server:
     * the user's own race, else the race viewed last, else the first; -1 when the event has none.
     */
    suspend fun resolveRace() {
        val races = raceRepository.getRaces(EventState.getRaceId(), "route,timelines", false).data.orEmpty()
        val own = profileRepository.getProfile()?.participant?.raceId?.takeIf { id -> races.any { it.id == id } }
        val last = AppPreferences.defaultPreferences.getLong("last_viewed_race", -1L).takeIf { id -> races.any { it.id == id } }
        raceId.value = own ?: last ?: races.firstOrNull()?.id ?: -1L
    }

    /** The participants of the race shown, as stored. */
    val raceParticipants: LiveData<List<Participant>> = raceId.switchMap { id ->
        if (id == null || id == -1L) MutableLiveData(emptyList())
        else participantRepository.observeParticipantsByRace(id)
    }

    /** The participants of the selected race; the map loads their details as they arrive. */
    val selectedRace: LiveData<List<Participant>> get() = raceParticipants

    /** Whether the race shown has participants, so that they can be searched. */
    val participants: LiveData<Boolean> = raceParticipants.map { it.isNotEmpty() }

    /** The participant followed on the map, or null. */
    val selectedParticipantId = MutableLiveData<Long?>(null)

    /** The participants whose details [loadParticipantDetails] loaded last. */
    private val detailedParticipants = MutableLiveData<List<Participant>>()

    /** The participants the map's pager shows: those with loaded details. */
    val selectedLog: LiveData<List<Participant>> get() = detailedParticipants

    /** When set, the map opens the participant list; nothing on the screen sets it yet. */
    val pointsOfInterest = MutableLiveData<Boolean>()

    /** Whether the points of interest were asked to show (a point picked elsewhere). */
    val poiVisible = MutableLiveData(false)

    /** The points of interest of the race. */
    val pois = MutableLiveData<List<Poi>>(emptyList())

    /** The point of interest selected on the map, or null. */
    val selectedPoi = MutableLiveData<Poi?>(null)

    /** Messages for the user, shown as toasts: a weather request without a position. */
    val alerts = MutableLiveData<String>()

    /** True while a load runs. */
    val trackingState = MutableLiveData(false)

    /** The markers of the points of interest on the map. */
    val poiMarkers: MutableList<Marker> = mutableListOf()

    /** The participants' markers. */
    val markerManager = MarkerManager()

    /** The last drawn position of each participant, by id. */
    val markerCache: MutableMap<Long, LatLng> = mutableMapOf()

    /** The markers in view, by participant id; cleared when the screen pauses. */
    val visibleMarkers: MutableMap<Long, Marker> = mutableMapOf()

    /** Ticks while the screen shows, see [TrackingUpdateJob]. */
    val refreshTimer = RefreshTimer()

    // --- Log editor ---

    /** Whether the entry panel is open. */
    val entryPanelOpen = MutableLiveData(false)

    /** Whether the manual-entry panel is open. */
    val manualPanelOpen = MutableLiveData(false)

    /** What the next entry adds. */
    val entryType = MutableLiveData(EntryType.LOG)

    /** When the lap timer started; null while it is stopped. */
    val timerStart = MutableLiveData<ZonedDateTime?>(null)

    /** The lap times taken since the timer started. */
    val laps = MutableLiveData<List<ZonedDateTime>>(emptyList())

    /** Whether the map is followed to the user's position. */
    val followPosition = MutableLiveData(false)

    /** Whether touches on the map draw lines. */
    val freehandMode = MutableLiveData(false)

    /** The drawn strokes, oldest first, and those undone, latest last. */
    val drawnStrokes = MutableLiveData<List<List<LatLng>>>(emptyList())
    private val undoneStrokes = ArrayDeque<List<LatLng>>()

    // --- Weather of the selected log ---

    private val logWeather = MutableStateFlow<LogWeather?>(null)

    /** The weather shown for the selected log position, or null when none shows. */
    val selectedLogWeather: StateFlow<LogWeather?> get() = logWeather

    private val weatherDetail = MutableStateFlow(false)

    /** Whether the weather overlay shows its details. */
    val weatherDetailState: StateFlow<Boolean> get() = weatherDetail

    /** A race was picked on the race list: the selected event's race is shown. */
    fun triggerLogApplied() {
        viewModelScope.launch { resolveRace() }
    }

    /** A point of interest was picked elsewhere: the points show. */
    fun triggerPoiRequested() {
        poiVisible.value = true
    }

    /** The log editor's sheet closed: its panels close with it. */
    fun onLogEditorPanelClosed() {
        entryPanelOpen.value = false
        manualPanelOpen.value = false
        freehandMode.value = false
    }

    fun onCloseEntryPanelClick() {
        entryPanelOpen.value = false
    }

    fun onAddLogClick() {
        entryType.value = EntryType.LOG
        entryPanelOpen.value = true
    }

    fun onAddMessageClick() {
        entryType.value = EntryType.MESSAGE
        entryPanelOpen.value = true
    }

    fun onAddPoiClick() {
        entryType.value = EntryType.POI
        entryPanelOpen.value = true
    }

    fun onToggleManualPanelClick() {
        manualPanelOpen.value = manualPanelOpen.value != true
    }

    /** Starts the lap timer, or stops it and clears its laps. */
    fun onTimerClick() {
        if (timerStart.value == null) {
            timerStart.value = ZonedDateTime.now()
        } else {
            timerStart.value = null
            laps.value = emptyList()
        }
    }

    /** Takes a lap time while the timer runs. */
    fun onLapTriggerClick() {
        if (timerStart.value == null) return
        laps.value = laps.value.orEmpty() + ZonedDateTime.now()
    }

    /** Follows the user's position, or stops following it when [stop] is true. */
    fun onCurrentPositionClick(stop: Boolean) {
        followPosition.value = !stop
        if (!stop) selectParticipantId(null)
    }

    fun toggleFreehandMode() {
        freehandMode.value = freehandMode.value != true
    }

    fun undoDraw() {
        val strokes = drawnStrokes.value.orEmpty()
        if (strokes.isEmpty()) return
        undoneStrokes.addLast(strokes.last())
        drawnStrokes.value = strokes.dropLast(1)
    }

    fun redoDraw() {
        val stroke = undoneStrokes.removeLastOrNull() ?: return
        drawnStrokes.value = drawnStrokes.value.orEmpty() + listOf(stroke)
    }

    fun clearDrawn() {
        undoneStrokes.clear()
        drawnStrokes.value = emptyList()
    }

    /**
     * Shows the weather at the selected participant's last drawn position, or at the selected
     * point of interest, now. Nothing shows without a position.
     */
    fun showLogWeather(context: Context) {
        val position = selectedParticipantId.value?.let { markerCache[it] }
            ?: selectedPoi.value?.let { LatLng(it.latitude, it.longitude) }
        if (position == null) {
            alerts.value = context.getString(R.string.tracking_weather_no_position)
            return
        }
        logWeather.value = LogWeather(position, ZonedDateTime.now())
        weatherDetail.value = true
    }

    fun hideLogWeather(context: Context) {
        weatherDetail.value = false
        logWeather.value = null
    }

    /** Fetches each participant from the server; those fetched become [selectedLog]. */
    suspend fun loadParticipantDetails(participants: List<Participant>) {
        trackingState.value = true
        val loaded = participants.mapNotNull { participant ->
            participantRepository.syncParticipant(participant.id).data
        }
        detailedParticipants.value = loaded
        trackingState.value = false
    }

    /** tracking2: shows the race [id] again, read anew (TrackingMapFunction's refresh branch). */
    fun refreshRace(id: Long?) {
        raceId.value = id
    }

    /** Follows the participant [id] on the map; null follows nobody. */
    fun selectParticipantId(id: Long?) {
        selectedParticipantId.value = id
    }

    /** Selects the point of interest [poi]; null clears the selection. */
    fun updateSelectedMarker(poi: Poi?) {
        selectedPoi.value = poi
    }

    // tracking2: what the first-commit observer setup (app.tracking.setupObservers) observes.
    val raceLive: LiveData<Race?> get() = race
    val selectedParticipantIdView: LiveData<Long?> get() = selectedParticipantId
    val selectedRaceId: LiveData<Long?> get() = raceId

    /** The participants of the race shown (the map's participant pager shows while there are some). */
    val participantState: LiveData<List<Participant>> get() = raceParticipants

    /** True once the fragment's setupMap has prepared the map. */
    val mapReadyView = MutableLiveData(false)

    /** The followed participant, once the choice stayed unchanged for 300 ms. */
    @OptIn(kotlinx.coroutines.FlowPreview::class)
    val debouncedSelection: kotlinx.coroutines.flow.Flow<Long?> =
        selectedParticipantId.asFlow().debounce(300)

    /** What an entry of the log editor adds. */
    enum class EntryType { LOG, MESSAGE, POI }

    /** A repeating job in [viewModelScope], stopped when the screen pauses. */
    inner class RefreshTimer {
        private var job: Job? = null

        /** Runs [tick] every [periodMillis] until [stop]; a running timer is replaced. */
        fun start(periodMillis: Long, tick: suspend () -> Unit) {
            job?.cancel()
            job = viewModelScope.launch {
                while (true) {
                    tick()
                    delay(periodMillis)
                }
            }
        }

        fun stop() {
            job?.cancel()
            job = null
        }
    }
}
