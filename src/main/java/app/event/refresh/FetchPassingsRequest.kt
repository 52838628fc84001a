package app.event.refresh

import kotlin.coroutines.Continuation
import network.ApiResponse
import nu.veldezo.event_core.data.model.LivePassing

/** The request that fetches the event's latest passings through [repository]. */
class FetchPassingsRequest(
    private val repository: PassingRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend () -> ApiResponse<List<LivePassing>> {
    override suspend fun invoke() = repository.fetchPassings()
}
