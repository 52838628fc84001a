/*
 * Handles GPS fix batches in two modes selected by id. Id 0 stores the newest fix on the tracking
 * map's view model. Every other id treats target as the tracking service. In that mode it rejects
 * imprecise fixes and adds the travelled distance. It then asks the timeline validator for a
 * timing loop, and either sends a passing on a coroutine or hands the loop to the service
 * directly.
 */
package app.tracking

import android.location.Location
import androidx.lifecycle.lifecycleScope
import app.logging.AppLogger
import app.util2.DateTimeUtils
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.gps_tracking.GpsPassingCoroutine
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing

/**
 * target must match id: a TrackingMapFragment for 0 and a GpsTrackingService otherwise, or the
 * cast throws ClassCastException.
 */
class GpsLocationCallback(val id: Int, val target: Any) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        when (id) {
            0 -> {
                val locations = result.locations
                // The newest fix is the last element. An empty batch changes nothing.
                val location = if (locations.isEmpty()) null else locations[locations.size - 1]
                if (location != null) {
                    (target as TrackingMapFragment).mapViewModel.lastLocation = location
                }
            }
            else -> {
                val locations = result.locations
                val latest = if (locations.isEmpty()) null else locations[locations.size - 1]
                if (latest != null) {
                    val gps = target as GpsTrackingService
                    // Stays null when the fix is rejected, so no distance is added across it
                    var location: Location? = null
                    // Clamping to at least 25 does not change the outcome, so the test passes
                    // whenever accuracy is at most 250. For example, 10 becomes 25 and is kept,
                    // while 300 is rejected.
                    if (Math.max(25.0f, latest.getAccuracy()) <= 250.0f) {
                        val session = gps.gpsTrackingSession
                        val lastLocation = gps.lastLocation
                        val time = DateTimeUtils.now()
                        if (lastLocation != null) {
                            // Distance grows only between two accepted fixes in a row. After a
                            // rejected fix lastLocation is null, so the next accepted fix adds
                            // nothing.
                            gps.distance += latest.distanceTo(lastLocation).toDouble()
                        }
                        val timelineValidator = gps.timelineValidator
                        // The validator receives the cumulative distance, including the step just
                        // added.
                        val loop = timelineValidator.findTimingLoop(latest, time, gps.gpsTrackingSession.lastGpsPassing, gps.distance)
                        if (loop != null) {
                            AppLogger.log("Timeline " + loop.name + " found. Sending passing.")
                            if (loop.requiresPassing) {
                                val lastGpsPassing = gps.gpsTrackingSession.lastGpsPassing
                                val passing = LastGpsPassing(loop, time, lastGpsPassing.countFor(loop, time))
                                // The passing is sent asynchronously in the service's lifecycle
                                // scope, so this callback returns before sending finishes.
                                gps.lifecycleScope.launch(block = GpsPassingCoroutine(gps, passing, loop, session.sessionId, time, null))
                            } else {
                                gps.handleTimingLoop(loop)
                            }
                        }
                        location = latest
                    } else {
                        AppLogger.log("Accuracy exceeded 250.0. Ignoring location.")
                    }
                    // Written on both branches, so a rejected fix clears the previous location.
                    gps.lastLocation = location
                }
            }
        }
    }
}
