package app.datetime

import java.time.ZonedDateTime

/**
 * The current time as the tracking calls send it, and the conversion of a time to the epoch
 * milliseconds that preferences store.
 */
object DateTimeUtils {
    /** Now, in the device's zone. */
    @JvmStatic
    fun now(): ZonedDateTime = ZonedDateTime.now()

    /** [time] as milliseconds since the epoch. */
    @JvmStatic
    fun toMillis(time: ZonedDateTime): Long = time.toInstant().toEpochMilli()
}
