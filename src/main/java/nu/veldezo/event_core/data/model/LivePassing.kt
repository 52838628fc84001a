package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import java.time.Duration
import java.time.ZonedDateTime

/**
 * A participant passing a timing loop, as reported live. A chip passes each loop once per lap,
 * so chip code and race id identify the latest passing. delayed_time may be absent or null.
 */
data class LivePassing(
    @Json(name = "chip_code") val chipCode: String,
    val participant: Participant,
    @Json(name = "passing_time") val passingTime: ZonedDateTime,
    val speed: Double,
    val timeline: TimingLoop,
    @Json(name = "timeline_name") val timelineName: String,
    @Json(name = "race_id") val raceId: Int,
    @Json(name = "distance_from_start") val distanceFromStart: Double,
    val lap: Int,
    @Json(name = "delayed_time") val delayedTime: Duration?,
) {
    /** The distance from the start, the passing time and the delay, as a last passing keeps them. */
    val distance: Double get() = distanceFromStart
    val timestamp: ZonedDateTime get() = passingTime
    val duration: Duration? get() = delayedTime

    /** livemap: the loop passed, as the map's marker layer reads it; the same as [timeline]. */
    val timingLoop: TimingLoop get() = timeline
}
