package app.time

import java.time.ZonedDateTime

/** [time] as a clock time (`14:05`) in the device's zone, or null without a time. */
fun format(time: ZonedDateTime?): String? = time?.let { datetime.DateTimeUtils.formatTime(it) }
