package nu.veldezo.event_core.data.model

import java.time.Duration

/**
 * One leg of a multi-sport race: its sport and the participant's time on it, absent until done.
 */
data class MultiSportStatsItem(
    val sport: Sport,
    val duration: Duration?,
)
