/*
 * Backs a race detail map. Construction reads the optional participantId, raceId and isFromTile
 * arguments. It then wires LiveData and flow chains, most of them keyed on selectedRaceId or
 * selectedParticipantId, launches the loaders and records the tracking intro in preferences.
 * Because every chain exists before init ends, the closing setLastViewedRace and selectRace calls
 * push the argument ids straight into them. selectRace also reorders markers in markerManager so
 * that the selected one draws on top.
 */
package app.tracking

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.callbacks.ExploreAnalytics
import app.coroutine2.ScopedViewModel
import app.di.handlers.MutableLiveEvent
import app.event.refresh.LivePassingRepository
import app.event.refresh.ParticipantRepository
import app.event.refresh.ProfileRepository
import app.event.refresh.RaceRepository
import app.event.refresh.WeatherRepository
import event.state.EventState
import app.extensions.Extensions
import app.lambdas.MediatorLambdas
import app.livedata.LiveDataCombine
import app.map.MapMarkerLayer
import app.preferences.AppPreferences
import app.selectors.Selectors
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.global.Feature

class RaceDetailViewModel(
    handle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val participantsRepository: ParticipantRepository,
    val raceRepository: RaceRepository,
    val livePassingRepository: LivePassingRepository,
    val weatherRepository: WeatherRepository,
    val markerManager: MapMarkerLayer,
    val errorHandler: ExploreAnalytics,
) : ScopedViewModel() {

    var weatherJob: Job? = null
    var trackingJob: Job? = null

    // startup: the live positions' marker layer, the passing each marker was last drawn from, and
    // the polling that a new passing ends (EventCallback's map branch).
    val markerLayer = maplayer.ParticipantMarkerLayer()
    val lastPassings = HashMap<Long, nu.veldezo.event_core.data.model.LivePassing>()
    var pollingJob: Job? = null

    /**
     * The same object as viewModelScope, so anything launched on it is cancelled when the view
     * model is cleared.
     */
    val scope: CoroutineScope
    /**
     * Epoch milliseconds at creation.
     */
    val openedAt: Long
    /**
     * Null when the argument was absent.
     */
    private val raceIdArg: Long?
    private val participantIdArg: Long?

    private val loadingState: MutableLiveData<Boolean>
    /**
     * In this class, loadingState is set true only when the tracking intro is recorded for a new
     * id.
     */
    val loading: LiveData<Boolean>

    val refreshSignal: MutableLiveEvent<Boolean>
    val refreshSignalView: MutableLiveEvent<Boolean>

    val selectedParticipantId: MutableLiveData<Long?>
    /**
     * Repeated writes of the same id do not reach observers of this view.
     */
    val selectedParticipantIdView: LiveData<Long?>
    /**
     * Forwards selectedParticipantId through MediatorLambdas, and its value feeds
     * selectedParticipantState.
     */
    val participantIdMediator: MediatorLiveData<Long?>

    /**
     * Written in this class only by setLastViewedRace, which ignores negative ids.
     */
    val selectedRaceId: MutableLiveData<Long?>
    val selectedRace: LiveData<Any?>
    val raceInfo: LiveData<Any?>

    private val poiList: ArrayList<Long>

    private val selectedPoi: MutableLiveData<Poi?>

    private val mapReady: MutableLiveData<Boolean>
    /**
     * Combines mapReady, a pair of race-derived values and the selected point of interest, and
     * emits only on change.
     */
    val mapReadyView: LiveData<Any?>

    val debouncedRaceData: LiveData<Any?>
    /**
     * Every race from the repository, independent of the selection.
     */
    val races: LiveData<Any?>

    private val markerCache: LinkedHashMap<Long, Any?>

    /**
     * The race and its passings combined, passed on only after 300 ms without a new change.
     */
    val mapContentFlow: Flow<Any?>
    val profileState: LiveData<Any?>
    val selectedParticipantState: LiveData<Any?>
    val combinedMapState: LiveData<Any?>

    val flowState: MutableStateFlow<Any?>
    val flowStateView: StateFlow<Any?>

    init {
        // Example: with no participantId key the value is -1, later turned into null. A key
        // holding null throws instead.
        val participantId: Long =
            if (handle.contains("participantId")) {
                handle.get<Long>("participantId")
                    ?: throw IllegalArgumentException(
                        "Argument \"participantId\" of type long does not support null values"
                    )
            } else {
                -1L
            }
        val raceId: Long =
            if (handle.contains("raceId")) {
                handle.get<Long>("raceId")
                    ?: throw IllegalArgumentException(
                        "Argument \"raceId\" of type long does not support null values"
                    )
            } else {
                -1L
            }
        // isFromTile is only checked for null; its value is not kept.
        if (handle.contains("isFromTile") && handle.get<Boolean>("isFromTile") == null) {
            throw IllegalArgumentException("Argument \"isFromTile\" of type boolean does not support null values")
        }
        scope = viewModelScope
        openedAt = Date().time
        raceIdArg = if (raceId == -1L) null else raceId
        participantIdArg = if (participantId == -1L) null else participantId
        val profile = profileRepository.profile()
        loadingState = MutableLiveData(false)
        loading = Extensions.toMediator(loadingState)
        refreshSignal = MutableLiveEvent(1)
        refreshSignalView = refreshSignal
        selectedParticipantId = MutableLiveData()
        selectedParticipantIdView = selectedParticipantId.distinctUntilChanged()
        val mediator = MediatorLiveData<Long?>()
        val forward = MediatorLambdas(mediator, 6)
        mediator.addSource(selectedParticipantId, Observer { forward(it) })
        participantIdMediator = mediator
        selectedRaceId = MutableLiveData()
        // A new race id switches to a new source, and equal race results are dropped.
        selectedRace = selectedRaceId.switchMap(RaceDetailTransforms(this, 4)).distinctUntilChanged()
        raceInfo = selectedRace.map(RaceDetailMappers(4))
        poiList = ArrayList()
        selectedPoi = MutableLiveData()
        mapReady = MutableLiveData(true)
        mapReadyView =
            LiveDataCombine.triple(
                mapReady,
                LiveDataCombine.pair(
                    selectedRaceId.switchMap(RaceDetailTransforms(this, 5)),
                    selectedRace.map(RaceDetailMappers(5)),
                ).map(RaceDetailMappers(6)),
                selectedPoi,
            ).map(Selectors(29)).distinctUntilChanged()
        // Filtering before switchMap keeps a repeated id from starting a fresh source.
        val raceData =
            selectedRaceId.distinctUntilChanged()
                .switchMap(RaceDetailTransforms(this, 0))
                .distinctUntilChanged()
        // Example: several race data changes within one second pass on only the last one.
        debouncedRaceData = Extensions.debounce(raceData.map(RaceDetailMappers(0)), viewModelScope, 1000L)
        races = raceRepository.races().distinctUntilChanged()
        val passings = selectedRaceId.switchMap(RaceDetailTransforms(this, 1))
        markerCache = LinkedHashMap()
        mapContentFlow =
            Extensions.debounce(
                LiveDataCombine.pair(selectedRace, passings).map(RaceDetailMappers(2)),
                viewModelScope,
                300L,
            ).asFlow()
        profileState = LiveDataCombine.pair(profile, selectedRace).switchMap(RaceDetailTransforms(this, 2))
        selectedParticipantState = participantIdMediator.map(RaceDetailMappers(3))
        // asLiveData collects mapContentFlow only while the combined chain has active observers.
        combinedMapState =
            LiveDataCombine.pair(raceData, mapContentFlow.asLiveData()).switchMap(RaceDetailTransforms(this, 3))
        flowState = MutableStateFlow(null)
        flowStateView = flowState.asStateFlow()
        // Loading starts at construction, before any view observes, and ends with viewModelScope.
        viewModelScope.launch {
            RaceDetailLoader(this@RaceDetailViewModel).run()
        }
        // The weather flag is read once here, so enabling it later starts no loader.
        if (Feature.WEATHER.isEnabled()) {
            viewModelScope.launch {
                WeatherLoader(this@RaceDetailViewModel).run()
            }
        }

        // The tracking intro is shown once per event; the ids of events that showed it are stored joined by ';'.
        val shownIntro = AppPreferences.defaultPreferences.getString("tracking_intro_shown", null)
        var shownIds: List<Long> = emptyList()
        if (shownIntro != null && shownIntro.length != 0) {
            // Example: "12;x;7" becomes [12, -1, 7], and the -1 is written back when the list is
            // saved again.
            shownIds = shownIntro.split(";").map { it.toLongOrNull() ?: -1L }
        }
        val eventIds = shownIds.toMutableList()
        // The preference write and the loading flag happen only when EventState.getRaceId() is not
        // yet stored, so once per id.
        if (!eventIds.contains(EventState.getRaceId())) {
            eventIds.add(EventState.getRaceId())
            AppPreferences.defaultPreferences.edit {
                Extensions.putPair(this, Pair("tracking_intro_shown", eventIds.joinToString(";")))
            }
            loadingState.setValue(true)
        }
        // Runs after every chain above exists, so their observers see these ids.
        raceIdArg?.let { setLastViewedRace(it) }
        // The participantId argument goes to selectRace, which marks that id in the marker layer
        // and in selectedParticipantId.
        participantIdArg?.let { selectRace(it) }
    }

    /**
     * The race's points of interest grouped by icon (`app.ui.poi.GroupPoisByIconFunction`: groups
     * named after their first point, sorted by name; a point without an icon in the UNKNOWN group).
     */
    val poiGroups: LiveData<List<Any?>> by lazy {
        // Built on first access, and a null point list is treated as empty.
        selectedRaceId.switchMap(RaceDetailTransforms(this, 5)).map { pois ->
            @Suppress("UNCHECKED_CAST")
            app.ui.poi.GroupPoisByIconFunction(pois as List<Any?>? ?: emptyList<Any?>(), emptyList<Any?>(), null)
                .invoke(null, null) as List<Any?>
        }
    }

    fun selectPoi(poi: Poi?) {
        selectedPoi.setValue(poi)
    }

    fun setLastViewedRace(raceId: Long) {
        // Ids below zero, the -1 sentinel included, write nothing and leave the selection as it
        // is.
        if (raceId > -1L) {
            AppPreferences.defaultPreferences.edit {
                Extensions.putPair(this, Pair("last_viewed_race", raceId))
            }
            // Triggers every switchMap keyed on selectedRaceId.
            selectedRaceId.setValue(raceId)
        }
    }

    fun selectRace(raceId: Long?) {
        // Example: -1 becomes null, null stays null, and 42 stays 42.
        val newId = if (raceId == null || raceId != -1L) raceId else null
        val layer = markerManager
        val previousId = layer.selectedId
        val markers = layer.markers
        val overlays = layer.overlays
        // Example: with previous 3 and new 5, marker 3 drops to z-index 700 and its overlay gets
        // a(false). Marker 5 rises to Float.MAX_VALUE so it draws above all others, and its
        // overlay gets a(true).
        if (previousId != null) {
            markers[previousId]?.setZIndex(700.0f)
        }
        if (previousId != null) {
            overlays[previousId]?.a(false)
        }
        if (newId != null) {
            markers[newId]?.setZIndex(Float.MAX_VALUE)
        }
        if (newId != null) {
            overlays[newId]?.a(true)
        }
        // Stored even when null, so the next call has no previous marker to lower.
        layer.selectedId = newId
        // Compares the raw argument, so -1 against a current null still writes, and that write
        // maps -1 to null.
        if (raceId != selectedParticipantIdView.value) {
            selectedParticipantId.setValue(if (raceId != null && raceId == -1L) null else raceId)
        }
    }
}
