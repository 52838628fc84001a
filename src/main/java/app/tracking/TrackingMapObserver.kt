/*
 * Reacts to map-related LiveData updates by redrawing race timeline overlays, centring on a
 * selected participant, or retitling the race-select menu item; every branch ignores null values.
 */
package app.tracking

import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory.newLatLng
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

// One observer class for several of the map's values; kind selects which value it handles.
class TrackingMapObserver(private val fragment: TrackingMapFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(result: Any?) {
        when (kind) {
0 -> {
result?.let { race ->
fragment.trackingViewModel.markerManager.clearMarkers()
                fragment.trackingViewModel.markerCache.clear()
                fragment.requireContext().addTimelineOverlays(fragment.map, (race as Race).checkpoints, race.passings(), fragment.binding.timeline) { checkpoint ->
fragment.onTimelineCheckpointClick(checkpoint) }
            }
        }
1 -> {
result?.let { participantId ->
val id = (participantId as Number).toLong()
                // The camera moves only if a marker for that id already exists; the click handler
                // is bound either way.
                fragment.trackingViewModel.markerManager.markers[id]?.position?.let { fragment.map?.moveCamera(newLatLng(it)) }
                fragment.binding.p.bindClick { fragment.openParticipantDetail(id) }
            }
        }
        else -> {
result?.let { fragment.binding.toolbar.menu.findItem(R.id.menu_race_select).title = (result as String) }
        }
        }
    }
}
