package params

import app.analytics.payload.AnalyticsPayload

/** The payload of an analytics event that carries no parameters. */
object EmptyParams : AnalyticsPayload {
    override val params: Map<String, Any?>
        get() = emptyMap()
}

/** The payload of a screen-view event: the event's name says which screen, so it adds no parameters. */
class ViewParams : AnalyticsPayload {
    override val params: Map<String, Any?>
        get() = emptyMap()
}
