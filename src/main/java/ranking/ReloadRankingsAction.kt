/*
 * Reloads the ranking list for the current query and the ranking's stored filter. It waits for a
 * race, then reads at most one ranking_filter row for the view model's rankingId through Room. It
 * then requests a filtered page. The list is cleared only once a page arrives, so a failed reload
 * keeps the old rows; the loading state is ended afterwards.
 */
package ranking

import android.os.CancellationSignal
import app.data.db2.RankingFilterDaoImpl
import app.data.db2.RankingFilterQuery
import room.RoomSqlQueryFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.event.refresh.FilteredRankingPageFetcher
import app.event.refresh.RankingRepository
import app.jalrinia.CameraUpdates
import app.util2.SportUiUtils

class ReloadRankingsAction(
    val prepend: Boolean,
    val viewModel: SearchRankingViewModel,
    val query: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Debounce the search input
        if (!this.prepend) {
            delay(500L)
        }
        // Suspends until the race id is known; no request goes out before that.
        this.viewModel.awaitRaceSelection()
        val p: RankingRepository = this.viewModel.rankingRepository
        val rankingId: Long = this.viewModel.rankingId
        var rankingFilter: RankingFilter? = null
        val j: RankingFilterDaoImpl = p.dao
        val acquire = J2.h_2.a(1, "SELECT * FROM ranking_filter WHERE rankingId = ? LIMIT 1")
        acquire.bindLong(1, rankingId)
        val cancellationSignal = CancellationSignal()
        val t = RankingFilterQuery(j, acquire, 1)
        val execute = RoomSqlQueryFactory.execute(j.database, cancellationSignal, t)
        rankingFilter = execute as RankingFilter?
        val selectedRaceId: Long = this.viewModel.selectedRaceIdSource.value ?: -1L
        // A missing row, or a row without parameters, sends an empty filter map.
        val map2 = rankingFilter?.parameters ?: emptyMap()
        val response = CameraUpdates.apiCall(
            FilteredRankingPageFetcher(this.viewModel.rankingRepository, selectedRaceId, this.viewModel.rankingId, this.query, map2, null)
        )
        val c = CameraUpdates.unwrapResponse(response) as RankingPagedCollection?
        if (c != null) {
            this.viewModel.nextCursor = c.pagination?.links?.next
            // Clearing and then appending leaves exactly the new page's items: 40 old rows and 20
            // new ones give 20.
            with(SportUiUtils) { this@ReloadRankingsAction.viewModel.rankings.clearList() }
            this.viewModel.mergeRankings(c, false)
        }
        // Also reached when unwrapping gives null, so the loading flag drops even without a page.
        this.viewModel.awaitPageLoaded()
    }

}
