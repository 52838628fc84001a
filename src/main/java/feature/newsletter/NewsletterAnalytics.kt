package feature.newsletter

import app.analytics.FirebaseTracker
import app.callbacks.ExploreAnalytics

/** The tracker the newsletter sheet sends its analytics events through. */
val ExploreAnalytics.tracker: FirebaseTracker
    get() = sender
