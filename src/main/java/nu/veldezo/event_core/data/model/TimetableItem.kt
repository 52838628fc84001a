package nu.veldezo.event_core.data.model

import java.time.ZonedDateTime

/**
 * One item of a race's timetable.
 */
data class TimetableItem(
    val time: ZonedDateTime,
    val title: String,
    val description: String?,
)
