package analytics

import app.analytics.FirebaseTracker

/** The app's analytics entry point: screens send their events through [tracker]. */
class Analytics(val tracker: FirebaseTracker)
