package repository

import api.TimetableApi
import dao.FilterDao

/**
 * Groups the timetable API and the filter DAO.
 */
class TimetableRepository(
    val timetableApi: TimetableApi,
    val filterDao: FilterDao,
)
