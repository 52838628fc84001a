package repository

import app.data.db2.RaceRepository
import app.data.db2.RankingDao
import app.weatherkit.ParticipantApi
import dao.EventDao
import dao.PassingDao
import network.ApiResponse
import nu.veldezo.event_core.data.model.Event
import request.safeApiCall

/**
 * Following events through the participant API, which answers with the event as it now is. The
 * wiring also hands over the passing, ranking, race and event DAOs; following an event stores
 * nothing in them.
 */
class EventRepository(
    private val participantApi: ParticipantApi,
    passingDao: PassingDao,
    rankingDao: RankingDao,
    raceDao: RaceRepository,
    eventDao: EventDao,
) {
    /** Follows [event] when it is not followed yet, otherwise unfollows it. */
    suspend fun toggleFollow(event: Event): ApiResponse<Event> = safeApiCall {
        val timestamp = System.currentTimeMillis()
        if (event.isFollowing) {
            participantApi.unfollowEvent(event.id, timestamp)
        } else {
            participantApi.followEvent(event.id, timestamp)
        }
    }
}
