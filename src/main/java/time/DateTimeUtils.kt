package time

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Date formatting by pattern. */
object DateTimeUtils {
    /** [time] written with the java.time [pattern] ("dd-MM-yyyy"). */
    fun format(pattern: String, time: ZonedDateTime): String = DateTimeFormatter.ofPattern(pattern).format(time)
}
