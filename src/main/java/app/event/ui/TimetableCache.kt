package app.event.ui

import nu.veldezo.event_core.data.model.TimetableItem

/**
 * The cached timetable of one race (table `timetable_cache`).
 */
data class TimetableCache(
    val raceId: Long,
    val items: List<TimetableItem>?,
)
