package tracking

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * Location updates of the tracking map (kind 0): the newest fix of a batch becomes the map view
 * model's last location; an empty batch changes nothing.
 */
class TrackingLocationCallback(
    private val kind: Int,
    private val fragment: TrackingMapFragment,
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.locations.lastOrNull() ?: return
        fragment.mapViewModel.lastLocation = location
    }
}
