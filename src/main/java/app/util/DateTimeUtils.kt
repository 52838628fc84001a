package app.util

import java.time.Duration

/** Time checks for the tracking screens. */
object DateTimeUtils {

    /** Whether a countdown of [remaining] has run out: nothing or less than nothing is left. */
    @JvmStatic
    fun isPast(remaining: Duration): Boolean = remaining.isZero || remaining.isNegative
}
