package app.analytics

import app.analytics.payload.AnalyticsPayload

/**
 * The item an analytics event is about: its id, its name and the id of the content (event, article)
 * it belongs to, any of which may be absent.
 */
class AnalyticsParams @JvmOverloads constructor(
    val id: Any? = null,
    val name: Any? = null,
    val contentId: Any? = null,
) : AnalyticsPayload {

    override val params: Map<String, Any?>
        get() = mapOf("item_id" to id, "item_name" to name, "content_id" to contentId)
}
