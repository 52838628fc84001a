package tracking

import app.analytics.payload.AnalyticsPayload

/**
 * Analytics parameters given as a ready map of names to values; null values are left out when
 * the event is logged.
 */
class EventParameters(override val params: Map<String, Any?>) : AnalyticsPayload
