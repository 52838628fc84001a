/*
 * Fetches a page, puts its items in front of the current list and keeps the response's previous
 * link as previousCursor. A response that unwraps to null changes nothing.
 */
package ranking

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.event.refresh.RankingPageFetcher
import app.event.refresh.RankingRepository
import app.jalrinia.CameraUpdates

class LoadPreviousPageAction(
    val viewModel: SearchRankingViewModel,
    val query: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val p: RankingRepository = viewModel.rankingRepository
        val response = CameraUpdates.apiCall(RankingPageFetcher(p, query, null))
        val c = CameraUpdates.unwrapResponse(response) as RankingPagedCollection?
        if (c != null) {
            // Set before merging; it is null when the response has no pagination or no previous
            // link.
            viewModel.previousCursor = c.pagination?.links?.previous
            viewModel.mergeRankings(c, true)
        }
    }

}
