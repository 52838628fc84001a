package Pd

import app.analytics.payload.AnalyticsPayload

/**
 * The shortcut an analytics event of the shortcut list is about: its id, its title and the
 * address it opens, any of which may be absent.
 */
class AnalyticsParams @JvmOverloads constructor(
    val id: Any? = null,
    val name: Any? = null,
    val url: Any? = null,
) : AnalyticsPayload {

    override val params: Map<String, Any?>
        get() = mapOf("item_id" to id, "item_name" to name, "url" to url)
}
