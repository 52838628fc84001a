package profile.startnumber

import app.analytics.FirebaseTracker
import app.callbacks.ExploreAnalytics

/** The tracker the start number sheet sends its analytics events through. */
val ExploreAnalytics.tracker: FirebaseTracker
    get() = sender
