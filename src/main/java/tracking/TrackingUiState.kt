package tracking

import com.google.android.gms.maps.model.LatLng

/**
 * What the tracking screen shows besides the map data: which panels are open, whether freehand
 * drawing is on, the drawn line, and the stopwatch with its laps.
 */
data class TrackingUiState(
    val entryPanelOpen: Boolean = false,
    val manualPanelOpen: Boolean = false,
    val freehandMode: Boolean = false,
    val drawnPoints: List<LatLng> = emptyList(),
    val timerStartedAt: Long? = null,
    val laps: List<Long> = emptyList(),
)
