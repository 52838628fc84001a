package app.sync2

import Id.survey.TimetableDao

/** The chat's timetables: the stored ones with their time slots, read and written through [timetableDao]. */
class TimetableRepository(val timetableDao: TimetableDao)
