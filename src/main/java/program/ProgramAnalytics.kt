package program

import app.analytics.FirebaseTracker

/** Holds the tracker the program sheet sends its analytics events through. */
class ProgramAnalytics(val tracker: FirebaseTracker)
