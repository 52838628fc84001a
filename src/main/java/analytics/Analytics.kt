package analytics

import app.analytics.AnalyticsEventParams
import app.analytics.FirebaseTracker
import app.dispatch.AnalyticsEvent

/** The app's analytics entry point: screens send their events through [tracker]. */
class Analytics(val tracker: FirebaseTracker) {
    /** dispatch: analytics sent to [firebaseAnalytics]. */
    constructor(firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics) : this(FirebaseTracker(firebaseAnalytics))
    /** Sends [event] through [tracker]; an event without parameters goes with none. */
    fun track(event: AnalyticsEvent) = tracker.track(if (event.payload == null) event.copy(payload = AnalyticsEventParams()) else event)
}
