package app.event.refresh

import api.GpsApi
import api.PassingApi
import app.data.db2.ParticipantDao
import dao.EventDao
import dao.PassingDao

/**
 * Groups what passings are read and stored with: the event, passing and participant DAOs, the
 * passing API and the GPS API.
 */
class PassingRepository(
    val eventDao: EventDao,
    val passingDao: PassingDao,
    val participantDao: ParticipantDao,
    val passingApi: PassingApi,
    val gpsApi: GpsApi,
)
