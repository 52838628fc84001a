package analytics

import app.analytics.payload.AnalyticsPayload

/** What an analytics event records; it travels as the event's payload and carries no parameters. */
enum class AnalyticsEventType : AnalyticsPayload {
    /** A screen was shown. */
    SCREEN_VIEW;

    override val params: Map<String, Any?>
        get() = emptyMap()
}
