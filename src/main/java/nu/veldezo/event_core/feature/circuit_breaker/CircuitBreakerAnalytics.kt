package nu.veldezo.event_core.feature.circuit_breaker

import app.analytics.FirebaseTracker
import app.callbacks.ExploreAnalytics

/** The tracker through which the circuit breaker dialog sends its events. */
val ExploreAnalytics.tracker: FirebaseTracker
    get() = sender
