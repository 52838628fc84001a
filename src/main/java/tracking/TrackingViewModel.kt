package tracking

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.callbacks.ExploreAnalytics
import app.event.refresh.ParticipantRepository
import app.event.refresh.RaceRepository
import app.event.refresh.WeatherRepository
import app.event.ui.CurrentWeather
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import permissions.LocationPermissions

/**
 * State and actions of the tracking map screen: the followed participants and their race, the
 * selected participant's log, the points of interest, the panels, freehand drawing, the
 * stopwatch and the weather overlay.
 */
class TrackingViewModel(
    val participantRepository: ParticipantRepository,
    private val raceRepository: RaceRepository,
    private val weatherRepository: WeatherRepository,
    val analytics: ExploreAnalytics,
) : ViewModel() {

    /** The periodic refresh of the followed participants. */
    val refreshTimer = RefreshTimer()

    /** The point-of-interest markers on the map, by their place in [pointsOfInterest]. */
    val visibleMarkers: MutableMap<Long, Marker> = mutableMapOf()

    /** The followed participants, as stored. */
    val participants: LiveData<List<Participant>> = participantRepository.observeFollowedParticipants()

    /** The id of the race shown on the map. */
    val selectedRaceId = MutableLiveData<Long>()

    /** The race shown on the map, following the stored race. */
    val selectedRace: LiveData<Race?> = selectedRaceId.switchMap { raceRepository.getRace(it) }

    /** The participant whose log is open, or null. */
    val selectedLog = MutableLiveData<Participant?>(null)

    /** The points of interest the user placed on the map. */
    val pointsOfInterest = MutableLiveData<List<LatLng>>(emptyList())

    /** A message for the user, shown once and then cleared. */
    val alerts = MutableLiveData<String?>(null)

    /** Panels, drawing and stopwatch. */
    val trackingState = MutableLiveData(TrackingUiState())

    /** The weather at the user's position, once loaded. */
    val selectedLogWeather: StateFlow<CurrentWeather?> = MutableStateFlow(null)

    /** Whether the weather overlay is shown. */
    val weatherDetailState: StateFlow<Boolean> = MutableStateFlow(false)

    /** Drawn points taken back by [undoDraw], for [redoDraw]. */
    private val redoPoints = ArrayDeque<LatLng>()

    /** The user's last reported position, where new points of interest are placed. */
    var lastPosition: LatLng? = null

    /** Whether the map should follow the user's own position. */
    var followOwnPosition = false

    private fun update(change: (TrackingUiState) -> TrackingUiState) {
        trackingState.value = change(trackingState.value ?: TrackingUiState())
    }

    /** A race was picked on the race list: show the selected participant's race, reloaded. */
    fun triggerLogApplied() {
        val raceId = selectedLog.value?.raceId ?: participants.value?.firstOrNull()?.raceId ?: return
        selectedRaceId.value = raceId
    }

    /** A point of interest was requested: place one at the user's position. */
    fun triggerPoiRequested() {
        onAddPoiClick()
    }

    /** The log editor sheet was closed. */
    fun onLogEditorPanelClosed() {
        update { it.copy(entryPanelOpen = false) }
    }

    fun onCloseEntryPanelClick() {
        selectedLog.value = null
        update { it.copy(entryPanelOpen = false) }
    }

    /** Opens the log of the first followed participant, or reports that none is followed. */
    fun onAddLogClick() {
        val participant = selectedLog.value ?: participants.value?.firstOrNull()
        if (participant == null) {
            alerts.value = "No followed participant"
            return
        }
        selectedLog.value = participant
        selectedRaceId.value = participant.raceId
        update { it.copy(entryPanelOpen = true) }
    }

    fun onToggleManualPanelClick() {
        update { it.copy(manualPanelOpen = !it.manualPanelOpen) }
    }

    /** Starts the stopwatch, or stops and resets it while it runs. */
    fun onTimerClick() {
        update {
            if (it.timerStartedAt == null) it.copy(timerStartedAt = System.currentTimeMillis(), laps = emptyList())
            else it.copy(timerStartedAt = null)
        }
    }

    /** Records a lap time while the stopwatch runs. */
    fun onLapTriggerClick() {
        update { state ->
            val start = state.timerStartedAt ?: return@update state
            state.copy(laps = state.laps + (System.currentTimeMillis() - start))
        }
    }

    /** Moves the map to the user's own position; [keepFollowing] keeps it following. */
    fun onCurrentPositionClick(keepFollowing: Boolean) {
        followOwnPosition = true
        if (!keepFollowing) alerts.value = null
    }

    /** Loads the weather at the user's last known position and shows the overlay. */
    @SuppressLint("MissingPermission")
    fun showLogWeather(context: Context) {
        (weatherDetailState as MutableStateFlow).value = true
        if (!LocationPermissions.hasLocationPermission(context, false)) return
        LocationServices.getFusedLocationProviderClient(context).lastLocation.addOnSuccessListener { location ->
            if (location == null) return@addOnSuccessListener
            viewModelScope.launch {
                (selectedLogWeather as MutableStateFlow).value =
                    weatherRepository.refreshCurrentWeather(location.latitude, location.longitude, 30)
            }
        }
    }

    fun hideLogWeather(context: Context) {
        (weatherDetailState as MutableStateFlow).value = false
    }

    /** Opens the entry panel for a message on the selected participant's log. */
    fun onAddMessageClick() {
        if (selectedLog.value == null) onAddLogClick() else update { it.copy(entryPanelOpen = true) }
    }

    /** Adds a point of interest at the user's last position. */
    fun onAddPoiClick() {
        val center = lastPosition ?: return
        pointsOfInterest.value = pointsOfInterest.value.orEmpty() + center
    }

    fun toggleFreehandMode() {
        update { it.copy(freehandMode = !it.freehandMode) }
    }

    /** Adds [point] to the drawn line while freehand drawing is on. */
    fun addDrawnPoint(point: LatLng) {
        if (trackingState.value?.freehandMode != true) return
        redoPoints.clear()
        update { it.copy(drawnPoints = it.drawnPoints + point) }
    }

    fun undoDraw() {
        val points = trackingState.value?.drawnPoints.orEmpty()
        if (points.isEmpty()) return
        redoPoints.addLast(points.last())
        update { it.copy(drawnPoints = points.dropLast(1)) }
    }

    fun redoDraw() {
        val point = redoPoints.removeLastOrNull() ?: return
        update { it.copy(drawnPoints = it.drawnPoints + point) }
    }

    fun clearDrawn() {
        redoPoints.clear()
        update { it.copy(drawnPoints = emptyList()) }
    }
}
