/*
 * A start time with an optional end and a preset flag, serialized as JSON through Moshi.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class DateRange(
    val start: ZonedDateTime,
    val end: ZonedDateTime? = null,
    val isPreset: Boolean = false,
)
