package ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Y_2
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.event.refresh.byId
import kotlinx.coroutines.flow.first
import nu.veldezo.event_core.data.model.Ranking
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s0_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RankingPagedCollection
import observers.FunctionObserver
import repository.RaceRepository
import app.event.refresh.RankingRepository
import viewmodel.ScopedViewModel

/**
 * Holds the search results and their paging cursors. Each reload cancels the previous one, so at
 * most one reload job is live.
 */
class SearchRankingViewModel(
    val rankingRepository: RankingRepository,
    val raceRepository: RaceRepository
) : ScopedViewModel() {

    public var previousCursor: String? = null

    public var nextCursor: String? = null

    public var searchJob: Job? = null

    public val raceIdSource: MutableLiveData<String?> = MutableLiveData<String?>()

    public val selectedRaceIdSource: MutableLiveData<Long?> = MutableLiveData<Long?>()

    public val selectedRace = s0_2.u(selectedRaceIdSource, SearchRankingCallback(this, 0))

    public var rankingId: Long = -1L

    public val rankings: MediatorLiveData<List<Any?>> = run {
        val x = MediatorLiveData<List<Any?>>()
        val callback = SearchRankingCallback(this, 1)
        // Every change of raceIdSource goes to the query callback, which may start a reload.
        x.addSource(this.raceIdSource, FunctionObserver(callback, 6))
        x
    }

    /**
     * This is the same instance as rankings, not a filtered copy.
     */
    public val visibleRankings: MediatorLiveData<List<Any?>> = rankings

    /**
     * Builds a new list, so observers always receive a fresh instance. For example, [a, b] plus
     * [c] gives [c, a, b] when prepending and [a, b, c] otherwise.
     */
    fun mergeRankings(collection: RankingPagedCollection, prepend: Boolean) {
        val value = rankings.value
        val existing: MutableList<Any?> = value?.toMutableList() ?: ArrayList()
        val merged = ArrayList<Any?>()
        val incoming = collection.items
        if (prepend) {
            merged.addAll(incoming)
            merged.addAll(existing)
        } else {
            merged.addAll(existing)
            merged.addAll(incoming)
        }
        // Sets the value directly, so this must run on the main thread.
        rankings.value = merged
    }

    fun reloadRankings(query: String?, resetList: Boolean) {
        // The end of the list: the page after the last one, when that one named it and no load runs
        // (a new search cancels it like a reload).
        if (!resetList) {
            val cursor = nextCursor
            if (cursor != null && searchJob?.isActive != true) searchJob = viewModelScope.launch(block = LoadNextPageAction(this, cursor))
            return
        }
        val job = searchJob
        job?.cancel(null)
        searchJob = viewModelScope.launch(block = ReloadRankingsAction(resetList, this, query))
    }


    /** The race whose ranking is searched, set by the search screen from its arguments. */
    val raceId = Y_2<Long>()

    /** The ranking (category) searched: the chosen one, or the screen's [rankingId]. */
    inner class Selection(val category: Ranking?) {
        val categoryId: Long get() = category?.id ?: rankingId
    }

    var selection = Selection(null)
        private set

    /** Searches ranking [category] from now on, again with the last query. */
    fun setCategory(category: Ranking) {
        selection = Selection(category)
        rankingId = category.id
        reloadRankings(raceIdSource.value, true)
    }

    /** Whether a filter is stored for the searched ranking. */
    val hasFilter: LiveData<Boolean> = raceId.switchMap {
        rankingRepository.byId(rankingId).map { it?.parameters?.isNotEmpty() == true }
    }

    /** True from the moment a search knows its race until its page is shown. */
    val isLoading: LiveData<Boolean> = loadRunning

    /** Waits until the search screen has given the race, makes it the selected race and marks the load as running. */
    suspend fun awaitRaceSelection() {
        val race = raceId.asFlow().first()
        selectedRaceIdSource.value = race
        startLoading()
    }

    /** The page is in [rankings]: the load has ended. */
    fun awaitPageLoaded() {
        stopLoading()
    }
}
