package actions

/** The notification action when the official results are out; opens the results. */
typealias OpenTimetableTab = models.TimetableRepository
