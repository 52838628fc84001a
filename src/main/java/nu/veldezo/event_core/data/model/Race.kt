package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json


/**
 * One race of an event; distance is in metres.
 */
data class Race(
    val id: Long,
    val name: String,
    val distance: Double,
    val sport: Sport,
    val state: RaceState,
    /** The race's timing points, in course order. */
    @Json(name = "timing_loops") val timingLoops: List<TimingLoop> = emptyList(),
)
