/*
 * Fetches one more page for SearchRankingViewModel and appends it to the list. When unwrapping the
 * response gives no collection, the cursor and the list stay as they were.
 */
package ranking

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.event.refresh.RankingPageFetcher
import app.event.refresh.RankingRepository
import app.jalrinia.CameraUpdates

class LoadNextPageAction(
    val viewModel: SearchRankingViewModel,
    val query: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val p: RankingRepository = viewModel.rankingRepository
        val response = CameraUpdates.apiCall(RankingPageFetcher(p, query, null))
        val c = CameraUpdates.unwrapResponse(response) as RankingPagedCollection?
        if (c != null) {
            // A null next link leaves nextCursor null, which makes reloadRankings skip further
            // page loads.
            viewModel.nextCursor = c.pagination?.links?.next
            viewModel.mergeRankings(c, false)
        }
    }

}
