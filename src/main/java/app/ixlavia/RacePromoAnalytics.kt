package app.ixlavia

import app.analytics.FirebaseTracker

/** Holds the tracker the race finish dialog sends its analytics events through. */
class RacePromoAnalytics(val client: FirebaseTracker)
