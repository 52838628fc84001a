/*
 * Starts the GPS tracking service or stops it, waiting until the activity's lifecycle is resumed
 * so that the service call runs only while the activity is in the foreground.
 */
package app.startup

import android.content.Intent
import androidx.lifecycle.withResumed
import app.util3.ensureGpsServiceRunning
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

internal class GpsTrackingToggleJob(
    private val activity: MainActivity,
    private val enable: Boolean,
) {
    internal suspend fun run() {
        activity.lifecycle.withResumed {
            if (enable) {
                ensureGpsServiceRunning(activity)
            } else {
                activity.stopService(Intent(activity, GpsTrackingService::class.java))
            }
        }
    }
}
