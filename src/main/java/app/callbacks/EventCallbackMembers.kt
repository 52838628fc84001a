package app.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.tracking.RaceDetailViewModel
import app.tracking.TrackingData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import java.time.Duration
import java.time.ZonedDateTime
import java.util.WeakHashMap
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

// The members that EventCallback's branches call on the screens, view models and models of other
// areas, kept here beside it.

private val snackbars = WeakHashMap<Fragment, Snackbar>()

/** The fragment's one indefinite snackbar, made on its current view at first use and dropped with that view. */
private fun snackbarOf(fragment: Fragment): Snackbar =
    snackbars.getOrPut(fragment) {
        fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) snackbars.remove(fragment)
        })
        Snackbar.make(fragment.requireView(), "", Snackbar.LENGTH_INDEFINITE)
    }

internal val ExploreFragment.weatherScope: Snackbar get() = snackbarOf(this)

internal val TimelineFragment.loadingSnackbar: Snackbar get() = snackbarOf(this)

internal val TrackingMapFragment.viewModel: RaceDetailViewModel get() = raceDetailViewModel

internal fun A7.e_2.addPolyline(options: PolylineOptions): Polyline = map.addPolyline(options)

internal val TrackingData.route: List<LatLng> get() = path.map { LatLng(it.latitude, it.longitude) }

internal val TrackingData.timingLoops: List<TimingLoop>
    get() = timelines.map { TimingLoop(it.id, it.name, it.distance) }

internal val LivePassing.time: ZonedDateTime get() = passingTime

internal val LivePassing.pauseDuration: Duration? get() = delayedTime

internal fun Participant.markerLabel(): String = startNumber ?: initials()

/** How long ago the participant's position was last updated: its last passing, else its start. */
internal fun Participant.timeSinceUpdate(): Duration =
    Duration.between(lastPassing?.passing_time ?: start, ZonedDateTime.now())

/** A finish loop holds a marker: it does not move past it. */
internal val TimingLoop.stopsMarker: Boolean get() = type == TimingLoopType.FINISH

/** Shows the participant's trail and puts its marker on top; the others' trails are hidden. */
internal fun RaceDetailViewModel.focusParticipant(participantId: Long?) {
    val layer = markerLayer
    layer.polylines.forEach { (id, line) -> line.isVisible = id == participantId }
    layer.markers.forEach { (id, marker) -> marker.zIndex = if (id == participantId) 701f else 700f }
}

internal fun <T> LiveData<T>.d(): T? = value

internal fun <T> MutableLiveData<T>.l(value: T) {
    this.value = value
}

/** The event's close channel: its close code. */
internal val Event.closeChannel: String? get() = closeCode

internal val Event.closeChannelName: String? get() = closeCode

internal val Event.startDate: ZonedDateTime? get() = date
