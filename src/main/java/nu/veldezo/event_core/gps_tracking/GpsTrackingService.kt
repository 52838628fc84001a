package nu.veldezo.event_core.gps_tracking

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Tracks a participant by GPS in the background. It is started, not bound.
 */
class GpsTrackingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * What the tracking follows: the distance covered, or the passings of the race's timelines.
     * Stored by constant name.
     */
    enum class Type {
        DISTANCE,
        TIMELINE,
    }
}
