package subscription

import app.analytics.FirebaseTracker

/** The analytics of the Tracx+ subscribe screen, sent through [sender]. */
class SubscribeTracker(val sender: FirebaseTracker)
