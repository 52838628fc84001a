package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * A shortcut tile of an event. The description and the button are optional.
 */
data class Shortcut(
    val id: Int,
    val name: String,
    val subtitle: String,
    val description: String?,
    @Json(name = "btn_url") val btnUrl: String?,
    @Json(name = "btn_text") val btnText: String?,
)
