package dates

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Formats date-times with DateTimeFormatter patterns.
 */
object Timex {
    /** [time] written with the DateTimeFormatter [pattern], e.g. "yyyy-MM-dd". */
    @JvmStatic
    fun format(pattern: String, time: ZonedDateTime): String =
        DateTimeFormatter.ofPattern(pattern).format(time)
}
