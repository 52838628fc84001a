package app.settings

import app.analytics.FirebaseTracker
import app.callbacks.ExploreAnalytics
import app.dispatch.AnalyticsEvent

/** The tracker through which a screen's [ExploreAnalytics] sends its events (its sender). */
val ExploreAnalytics.tracker: FirebaseTracker get() = sender

/** Sends [event] through this tracker. */
fun FirebaseTracker.log(event: AnalyticsEvent) = track(event)
