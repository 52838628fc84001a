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
 * Fetches the passings of the event and its participants through [passingApi]. The provider also
 * hands it the event, passing and participant DAOs and the GPS API, which no fetch here reads.
 */
class PassingRepository(
    eventDao: EventDao,
    passingDao: PassingDao,
    participantDao: ParticipantDao,
    private val passingApi: PassingApi,
    gpsApi: GpsApi,
) {
    /** Fetches the passings of the participant [participantId]. */
    suspend fun fetchParticipantPassings(participantId: Long): ApiResponse<List<LivePassing>> =
        safeApiCall { passingApi.getParticipantPassings(participantId, Time.now()) }

    /** Fetches the event's latest passings. */
    suspend fun fetchPassings(): ApiResponse<List<LivePassing>> =
        safeApiCall { passingApi.getPassings(Time.now()) }
}
