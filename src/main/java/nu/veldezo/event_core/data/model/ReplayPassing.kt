package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.Duration

/**
 * A recorded passing of a participant at a timing loop, replayed after the race. time is counted
 * from the race start, speed is the participant's speed from this loop on in metres per second,
 * routeIndex is the index of the loop's point on the race's route, and distance_from_start is in
 * metres.
 */
data class ReplayPassing(
    val participantId: Long,
    val timingLoopId: Long,
    val timingLoopType: TimingLoopType,
    val time: Duration,
    val speed: Double,
    val routeIndex: Int,
    @Json(name = "distance_from_start") val distanceFromStart: Double,
    val name: String,
    @Json(name = "image_url") val imageUrl: String? = null,
) {
    /** The marker label of this passing: the participant's name. */
    fun label(): String = name
}
