package analytics

import app.analytics.payload.AnalyticsPayload

/** The kind of an analytics event, sent as its payload; a kind carries no parameters of its own. */
enum class AnalyticsEventType : AnalyticsPayload {
    SCREEN_VIEW;

    override val params: Map<String, Any?>
        get() = emptyMap()
}
