package tracking

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import app.tracking.TrackingMapFragmentHandler
import app.tracking.filter
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Location updates of the tracking map (kind 0): the newest fix of a batch becomes the map view
 * model's last location (the first one shows the location button); an empty batch changes nothing.
 */
class TrackingLocationCallback(
    private val kind: Int,
    private val fragment: TrackingMapFragment,
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.locations.lastOrNull() ?: return
        val known = fragment.mapViewModel.lastLocation != null
        fragment.mapViewModel.lastLocation = location
        // The first position makes the user's location known to the screen: its buttons are set again.
        if (!known) fragment.mapViewModel.filter.value?.let { TrackingMapFragmentHandler(fragment, 5)(it.apply { lastLocation = location }) }
    }
}
