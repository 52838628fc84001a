/*
 * Reads the current zoned time and converts times to epoch milliseconds.
 */
package timeutil

import java.time.ZonedDateTime

object TimeUtils {
    fun now(): ZonedDateTime = ZonedDateTime.now()

    fun toEpochMillis(time: ZonedDateTime): Long = time.toInstant().toEpochMilli()
}
