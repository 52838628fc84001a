package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** A category of the events overview, under the name the API writes in each section's "category". */
enum class EventCategory {
    @Json(name = "today") TODAY,
    @Json(name = "upcoming") UPCOMING,
    @Json(name = "finished") FINISHED,
}
