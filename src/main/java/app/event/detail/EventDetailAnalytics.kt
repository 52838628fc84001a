package app.event.detail

import app.analytics.FirebaseTracker
import app.callbacks.ExploreAnalytics

/** The tracker through which the event detail sheet records its clicks. */
val ExploreAnalytics.tracker: FirebaseTracker
    get() = sender
