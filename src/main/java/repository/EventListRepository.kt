package repository

import api.EventListApi
import app.data.db2.TimelineDao

/**
 * Groups the event list API and the DAO the lists are stored with.
 */
class EventListRepository(
    val eventListApi: EventListApi,
    val timelineDao: TimelineDao,
)
