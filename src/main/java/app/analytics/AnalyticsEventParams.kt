package app.analytics

import app.analytics.payload.AnalyticsPayload

/** The parameters of an analytics event, added one by one with [param]. */
class AnalyticsEventParams : AnalyticsPayload {
    private val values = LinkedHashMap<String, Any?>()

    override val params: Map<String, Any?>
        get() = values

    /** Adds [value] under [key], replacing any value added under it before. */
    fun param(key: String, value: Any?) {
        values[key] = value
    }
}
