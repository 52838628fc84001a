package nu.veldezo.event_core.data.model


/**
 * Counts of a race's participants: all of them, and those that finished. Zero when absent.
 */
data class RaceStats(
    val participants: Int = 0,
    val finished: Int = 0,
)
