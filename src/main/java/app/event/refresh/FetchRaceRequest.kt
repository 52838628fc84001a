package app.event.refresh

import network.ApiResponse
import nu.veldezo.event_core.data.model.Race

/** livemap: the request that fetches the race [raceId] (among the current event's races) through [repository]. */
class FetchRaceRequest(
    private val repository: RaceRepository,
    private val raceId: Long,
) : suspend () -> ApiResponse<List<Race>> {
    override suspend fun invoke() = repository.fetchRace(raceId)
}
