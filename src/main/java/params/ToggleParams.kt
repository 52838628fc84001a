package params

import app.analytics.payload.AnalyticsPayload

/** The state a switch was turned to, sent with the analytics event of the switch. */
class ToggleParams(val enabled: Boolean) : AnalyticsPayload {

    override val params: Map<String, Any?>
        get() = mapOf("enabled" to enabled)
}
