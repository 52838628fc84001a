package app.time

import java.time.Duration

object DateTimeUtils {
    /** accounts2: a value made by [initializer] on first read, then kept. */
    @JvmStatic fun <T> lazyOf(initializer: () -> T): Yb.m_2<T> = Yb.m_2(initializer)

    /** Whether [duration] is below zero (a time already past). */
    /** gps: the moment now, in the device's zone. */
    fun now(): java.time.ZonedDateTime = java.time.ZonedDateTime.now()

    fun isNegative(duration: Duration): Boolean = duration.isNegative

    /** startup: [time] as milliseconds since the epoch. */
    fun toEpochMillis(time: java.time.ZonedDateTime): Long = time.toInstant().toEpochMilli()
}
