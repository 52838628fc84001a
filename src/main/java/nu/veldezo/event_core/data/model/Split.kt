package nu.veldezo.event_core.data.model

import java.time.Duration

/**
 * One split of a sport: its name and the time taken, absent until it is passed.
 */
data class Split(
    val name: String,
    val time: Duration?,
)
