package app.event.refresh

import api.GpsApi
import api.PassingApi
import app.data.db2.ParticipantDao
import dao.EventDao
import dao.PassingDao
import network.ApiResponse
import nu.veldezo.event_core.data.model.LivePassing
import request.safeApiCall
import time.Time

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
) {
    /** Fetches the passings of the participant [participantId]. */
    suspend fun fetchParticipantPassings(participantId: Long): ApiResponse<List<LivePassing>> =
        safeApiCall { passingApi.getParticipantPassings(participantId, Time.now()) }

    /** Fetches the event's latest passings. */
    suspend fun fetchPassings(): ApiResponse<List<LivePassing>> =
        safeApiCall { passingApi.getPassings(Time.now()) }
}
