package tracking

import app.analytics.FirebaseTracker

/**
 * The tracking map's analytics: the tracker its events go to, read as [sender] by the map's
 * listeners and as [client] by the map itself.
 */
class TrackingAnalytics(val sender: FirebaseTracker) {
    /** The same tracker as [sender]. */
    val client: FirebaseTracker get() = sender
}
