package nu.veldezo.event_core.gps_tracking

import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * The timing loop that the tracked participant passed last ([loop] null: none yet), when, and how
 * many times in a row that loop was passed ([count], the laps of a loop passed again).
 */
data class LastGpsPassing(val loop: TimingLoop?, val time: ZonedDateTime?, val count: Int) {
    /** tracking: the distance from the start at this passing (a started session's, GpsSessionStarter). */
    var distance: Double = loop?.distance ?: 0.0
        private set

    /** tracking: the first passing of a session, at [loop] and [time], [distance] metres from the start. */
    constructor(loop: TimingLoop, time: ZonedDateTime, distance: Double) : this(loop, time, 1) {
        this.distance = distance
    }

    /** The count of a passing of [loop] at [time]: one more if it is the loop passed last, else 1. */
    fun countFor(loop: TimingLoop, time: ZonedDateTime): Int =
        if (loop.id == this.loop?.id && !time.isBefore(this.time)) count + 1 else 1
}
