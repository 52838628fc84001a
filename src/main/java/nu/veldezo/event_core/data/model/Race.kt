package nu.veldezo.event_core.data.model


/**
 * One race of an event; distance is in metres.
 */
data class Race(
    val id: Long,
    val name: String,
    val distance: Double,
    val sport: Sport,
    val state: RaceState,
)
