package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.ZonedDateTime

/**
 * A recorded passing of a participant, replayed after the race; distance_from_start is in metres.
 */
data class ReplayPassing(
    val time: ZonedDateTime,
    @Json(name = "distance_from_start") val distanceFromStart: Double,
)
