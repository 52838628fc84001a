package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * A sponsor of an event; url is its website and logoUrl its logo, if given.
 */
data class Sponsor(
    val id: Long,
    val name: String,
    val url: String?,
    @Json(name = "logo_url") val logoUrl: String? = null,
)
