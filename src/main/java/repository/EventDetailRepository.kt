package repository

import api.EventApi
import dao.AnonymousDao
import dao.LiveDao
import dao.OverviewDao
import jsonmapper.JsonMapper

/**
 * Groups the event API, the live, anonymous and overview DAOs, and the shared JSON mapper that
 * event details are read with.
 */
class EventDetailRepository(
    val eventApi: EventApi,
    val liveDao: LiveDao,
    val anonymousDao: AnonymousDao,
    val overviewDao: OverviewDao,
    val jsonMapper: JsonMapper,
)
