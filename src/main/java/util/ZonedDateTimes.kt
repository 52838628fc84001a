package util

import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads a date-time with an offset ("2024-05-01T22:00:00Z") in UTC, or a plain date ("2024-05-01")
 * as its start of day in UTC.
 */
fun toZonedDateTime(value: String): ZonedDateTime =
    if (value.length == 10) {
        LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE).atStartOfDay(ZoneOffset.UTC)
    } else {
        ZonedDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME).withZoneSameInstant(ZoneOffset.UTC)
    }
