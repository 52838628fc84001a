package timeline

import app.analytics.FirebaseTracker
import app.dispatch.AnalyticsEvent
import app.following.RoleSelectionTracker

/** Where the event's view model logs its analytics events. */
val RoleSelectionTracker.logger: FirebaseTracker get() = sender

/** Logs [event]: it is tracked like every other analytics event. */
fun FirebaseTracker.log(event: AnalyticsEvent) = track(event)
