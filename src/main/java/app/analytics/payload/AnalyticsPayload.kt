package app.analytics.payload

/**
 * The parameters sent with an analytics event, by name. Null values are left out when the event
 * is logged.
 */
interface AnalyticsPayload {
    val params: Map<String, Any?>
}
