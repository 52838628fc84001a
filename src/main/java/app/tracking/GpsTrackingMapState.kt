package app.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.google.android.gms.maps.model.Circle
import nu.veldezo.event_core.data.model.Race

/**
 * What the tracking map keeps on its [GpsTrackingViewModel] besides the view model's own chains:
 * the circle drawn around the start position and the lap timer's state. It lives as long as the
 * view model and is closed with it.
 */
class GpsTrackingMapState : AutoCloseable {
    /** The circle around the position the race starts from, while one is drawn. */
    var positionCenterCircle: Circle? = null

    override fun close() {
        positionCenterCircle = null
    }
}

private const val MAP_STATE_KEY = "app.tracking.GpsTrackingMapState"

/** The map state kept on this view model, made on first use. */
val GpsTrackingViewModel.mapState: GpsTrackingMapState
    get() = getCloseable<GpsTrackingMapState>(MAP_STATE_KEY)
        ?: GpsTrackingMapState().also { addCloseable(MAP_STATE_KEY, it) }

/** The circle around the start position, see [GpsTrackingMapState.positionCenterCircle]. */
var GpsTrackingViewModel.positionCenterCircle: Circle?
    get() = mapState.positionCenterCircle
    set(value) {
        mapState.positionCenterCircle = value
    }

/** The tracking state, which decides the map's buttons and whether location updates run. */
@Suppress("UNCHECKED_CAST")
val GpsTrackingViewModel.filter: LiveData<TrackingFilterState>
    get() = trackingState as LiveData<TrackingFilterState>

/** The tracking state, as the map's buttons read it: [filter], with the user's last location that the map knows. */
val GpsTrackingViewModel.trackList: LiveData<TrackingFilterState>
    get() = filter.map { it.apply { lastLocation = this@trackList.lastLocation } }

/** True each time the tracking state (TrackingStateSelector) finds the started participant's GPS session off: the map then shows its "Location is off" popup. */
val GpsTrackingViewModel.currentPosition: LiveData<Boolean>
    get() = MediatorLiveData<Boolean>().apply { addSource(trackingSignalView) { if (it == true) value = true } }

/** The timer's state (livemap: what the tracking state's tickers publish on [GpsTrackingViewModel.manualTrigger]). */
@Suppress("UNCHECKED_CAST")
val GpsTrackingViewModel.logWaypoints: LiveData<TimerState?>
    get() = manualTriggerView as LiveData<TimerState?>

/** Whether the selected race has a route to draw. */
val GpsTrackingViewModel.routes: LiveData<Boolean>
    get() = raceLive.map { race -> (race as Race?)?.routePoints()?.isNotEmpty() == true }

/**
 * Started from the quick-settings tile with GPS on: tracking starts at the race's first timing
 * loop, and [onDone] runs once it has started.
 */
fun GpsTrackingViewModel.runPermissionCheck(onDone: () -> Unit) {
    startLoopTracking(onDone)
}
