package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.callbacks.ExploreAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.RankingFilter

/*
 * The ranking filter screen's view of a FilterViewModel: the race whose filter it edits is the
 * model's raw input, the filter options it offers are its query, and the stored filter's values
 * are its results.
 */

/** The id of the ranking whose filter the screen edits. */
@Suppress("UNCHECKED_CAST")
val FilterViewModel.raceId: MutableLiveData<Long>
    get() = rawResults as MutableLiveData<Long>

/** The filter options the screen offers, in their order. */
@Suppress("UNCHECKED_CAST")
val FilterViewModel.filters: MutableLiveData<List<FilterOption>>
    get() = queryLiveData as MutableLiveData<List<FilterOption>>

/** Whether the stored filter sets at least one value. */
val FilterViewModel.hasActiveFilters: LiveData<Boolean>
    get() = results.map { (it as Map<*, *>?)?.isNotEmpty() == true }

/** Whether there is no filter row to show. */
val FilterViewModel.isEmpty: LiveData<Boolean>
    get() = filteredResults.map { (it as List<*>?).isNullOrEmpty() }

/** The analytics of the screen. */
val FilterViewModel.analytics: ExploreAnalytics
    get() = filterCallback ?: throw IllegalStateException("FilterViewModel has no analytics")

/** Removes the stored filter of the ranking being edited and the values chosen on the screen, so no filter value is set any more. */
fun FilterViewModel.resetFilters() {
    val rankingId = raceId.value ?: return
    filters.value = filters.value?.map { it.copy(value = null) }
    val db = repository.settingsDao.__db
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            db.runInTransaction {
                db.openHelper.writableDatabase.execSQL("DELETE FROM ranking_filter WHERE rankingId = ?", arrayOf(rankingId))
            }
        }
    }
}

/** Stores [filter] as the filter of its ranking, replacing the one stored before. */
suspend fun FilterViewModel.applyFilter(filter: RankingFilter) = RankingFilterSync(this, filter)
