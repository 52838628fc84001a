package dates

import java.time.ZonedDateTime

/** This time in milliseconds since the epoch. */
fun ZonedDateTime.toEpochMillis(): Long = toInstant().toEpochMilli()
