package tracking

import app.event.GpsStatusMonitor
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/** Makes the tracking map's GPS monitor (kind 0) in the fragment's context. */
class TrackingInitializer(
    private val fragment: TrackingMapFragment,
    private val kind: Int,
) : () -> GpsStatusMonitor {
    override fun invoke(): GpsStatusMonitor = GpsStatusMonitor(fragment.requireContext())
}
