package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * A postal address, as shown on an event's contact info. Every part may be absent.
 */
data class Address(
    val street: String?,
    @Json(name = "postal_code") val postalCode: String?,
    val city: String?,
    val country: String?,
)
