package ranking

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.s0_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RankingPagedCollection
import observer.FunctionObserver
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
        val incoming = collection.rankings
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

    fun reloadRankings(query: String?, immediate: Boolean) {
        val job = searchJob
        job?.cancel(null)
        searchJob = viewModelScope.launch(block = ReloadRankingsAction(immediate, this, query))
    }

}
