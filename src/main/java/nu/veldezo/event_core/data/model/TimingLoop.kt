package nu.veldezo.event_core.data.model


/**
 * A timing point on a race's course; distance is in metres from the start.
 */
data class TimingLoop(
    val id: Long,
    val name: String,
    val distance: Double,
)
