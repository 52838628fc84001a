package nu.veldezo.event_core.feature.contact

import app.analytics.FirebaseTracker
import app.callbacks.ExploreAnalytics

/** The tracker the contact sheet sends its analytics events through. */
val ExploreAnalytics.tracker: FirebaseTracker
    get() = sender
