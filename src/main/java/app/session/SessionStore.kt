package app.session

import app.analytics.FirebaseTracker
import app.dispatch.AnalyticsEvent

/** The signed-in session's store that the selfie view model is handed: its analytics [tracker]. */
class SessionStore(val tracker: FirebaseTracker) {
    val analytics get() = this

    fun logEvent(event: AnalyticsEvent) = tracker.track(event)
}
