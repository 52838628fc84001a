/*
 * Exposes sponsor categories as Room LiveData, which re-runs the query whenever the
 * sponsor_category table is invalidated. On creation it also starts one refresh through the
 * repository in viewModelScope. That refresh is cancelled if the ViewModel is cleared before it
 * finishes.
 */
package ui.cards

import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import app.callbacks.ExploreAnalytics
import app.event.refresh.SponsorRepository
import base.ScopedViewModel
import dao.QueryCallable
import kotlinx.coroutines.launch
import requests.handleResponse

class SponsorViewModel(
    val sponsorRepository: SponsorRepository,
    val analytics: ExploreAnalytics,
) : ScopedViewModel() {

    // Room-observed live data over every row of the sponsor_category table
    val sponsorCategories = sponsorRepository.sponsorCategoryDao.let { sponsorDao ->
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sponsor_category", 0)
        // The false argument is inTransaction, so the query is not wrapped in a transaction.
        sponsorDao.__db.invalidationTracker.createLiveData(
            arrayOf("sponsor_category"),
            false,
            QueryCallable(sponsorDao, 14, query),
        )
    }

    init {
        viewModelScope.launch {
            handleResponse(sponsorRepository.refreshSponsorCategories())
        }
    }
}
