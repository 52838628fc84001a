package time

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Date formatting by pattern. */
object DateTimeUtils {
    /** [time] written with the java.time [pattern] ("dd-MM-yyyy"). */
    fun format(pattern: String, time: ZonedDateTime): String = DateTimeFormatter.ofPattern(pattern).format(time)

    /** livemap: the time now, and [time] as epoch milliseconds (the marker animation's segment start). */
    fun now(): ZonedDateTime = ZonedDateTime.now()

    fun toEpochMillis(time: ZonedDateTime): Long = time.toInstant().toEpochMilli()
}
