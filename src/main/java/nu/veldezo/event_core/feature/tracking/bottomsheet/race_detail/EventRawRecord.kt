package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import com.squareup.moshi.Json

/**
 * A record of a race as the API sends it: a distance record (result in metres) or a duration
 * record (result in seconds); records of any other type are [Type.UNKNOWN].
 */
data class EventRawRecord(
    val type: Type = Type.UNKNOWN,
    val result: Long? = null,
) {
    enum class Type {
        @Json(name = "distance") DISTANCE,
        @Json(name = "duration") DURATION,
        @Json(name = "unknown") UNKNOWN,
    }
}
