package nu.veldezo.event_core.data.model

import formatting.formatDuration
import java.time.Duration
import java.time.ZonedDateTime

/**
 * One leg of a multi-sport race: its sport and the participant's time on it, absent until done;
 * when the leg started and ended, and its distance in metres ([quantity]).
 */
data class MultiSportStatsItem(
    val sport: Sport,
    val duration: Duration?,
    val start: ZonedDateTime? = null,
    val end: ZonedDateTime? = null,
    val quantity: Double = 0.0,
) {
    /** The leg's time, still running (to now) while it has started and not ended; `-` before. */
    fun displayValue(): String =
        (duration ?: start?.let { Duration.between(it, end ?: ZonedDateTime.now()) })?.formatDuration(false) ?: "-"
}

/** The transition between two legs: from the end of one ([start]) to the start of the next ([end]). */
data class MultiSportStatsTransition(
    val start: ZonedDateTime?,
    val end: ZonedDateTime?,
) {
    /** The transition's time, still running (to now) until the next leg starts; `-` before. */
    fun displayValue(): String =
        start?.let { Duration.between(it, end ?: ZonedDateTime.now()) }?.formatDuration(false) ?: "-"
}
