package events

import app.analytics.payload.AnalyticsPayload

/** Analytics parameters of an event, given as a map of names to values; none by default. */
class EventParameters(override val params: Map<String, Any?> = emptyMap()) : AnalyticsPayload
