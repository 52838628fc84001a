package app.event.refresh

import kotlin.coroutines.Continuation
import network.ApiResponse
import nu.veldezo.event_core.data.model.Race

/** livemap: the request that fetches the races of the event [eventId] with the parts [include] through [repository]. */
class RaceListRequest(
    private val repository: RaceRepository,
    private val eventId: Long,
    private val include: String,
    private val paginate: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> ApiResponse<List<Race>> {
    override suspend fun invoke() = repository.fetchRaces(eventId, include, paginate)
}
