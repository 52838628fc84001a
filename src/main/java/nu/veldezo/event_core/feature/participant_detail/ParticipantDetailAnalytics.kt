package nu.veldezo.event_core.feature.participant_detail

import app.analytics.FirebaseTracker
import app.dispatch.AnalyticsEvent

/** Logs [event] of the participant detail sheet: the form in which the sheet sends its events. */
fun FirebaseTracker.logEvent(event: AnalyticsEvent) = track(event)
