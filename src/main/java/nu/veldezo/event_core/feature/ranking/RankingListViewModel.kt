package nu.veldezo.event_core.feature.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.navigation.NavDirections
import app.analytics.AnalyticsParams
import app.callbacks.ExploreAnalytics
import app.di.handlers.MutableLiveEvent
import app.dispatch.AnalyticsEvent
import app.event.refresh.RankingRepository
import app.event.refresh.byId
import app.event.refresh.cachedRanking
import app.event.refresh.rankingsOfRace
import app.event.ui.SelectableRanking
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * The ranking list's state: the rankings of the picked race as tabs, the stored standings of the
 * selected ranking (a page at a time, or only the user's favourites), whether a ranking filter is
 * set, and the screens to open.
 */
class RankingListViewModel(
    val analytics: ExploreAnalytics,
    private val rankingRepository: RankingRepository,
) : ViewModel() {

    private val raceId = MutableLiveData<Long>()

    private val rankingsOfRace: LiveData<List<Ranking>> = raceId.switchMap { rankingRepository.rankingsOfRace(it) }

    private val tabIndex = MutableLiveData(0)

    /** The position of the selected tab. */
    val selectedTabPosition: LiveData<Int> = tabIndex

    /** The rankings of the race, the selected one marked. */
    val tabs: LiveData<List<SelectableRanking>> = MediatorLiveData<List<SelectableRanking>>().apply {
        fun update() {
            val index = tabIndex.value ?: 0
            value = rankingsOfRace.value.orEmpty().mapIndexed { i, ranking -> SelectableRanking(ranking, i == index) }
        }
        addSource(rankingsOfRace) { update() }
        addSource(tabIndex) { update() }
    }

    private val selectedRanking: LiveData<Ranking?> = tabs.map { list -> list.firstOrNull { it.selected }?.ranking }

    /** Whether a filter is stored for the selected ranking. */
    val hasActiveFilters: LiveData<Boolean> = selectedRanking.switchMap { ranking ->
        if (ranking == null) MutableLiveData(false)
        else rankingRepository.byId(ranking.id).map { it?.parameters?.isNotEmpty() == true }
    }

    private val standings: LiveData<RankingPagedCollection?> = selectedRanking.switchMap { ranking ->
        if (ranking == null) MutableLiveData(null) else rankingRepository.cachedRanking(ranking.id)
    }

    private val favoriteIds = MutableLiveData<Set<Long>>(emptySet())

    private val favoritesSelected = MutableLiveData(false)

    /** Whether only the user's favourites are shown. */
    val isFavoritesSelected: LiveData<Boolean> = favoritesSelected

    private val visibleCount = MutableLiveData(PAGE_SIZE)

    private val loading = MutableLiveData(false)

    /** True while the standings are being loaded again. */
    val isLoading: LiveData<Boolean> = loading

    private val error = MutableLiveData(false)

    /** Whether the selected ranking has no stored standings to show. */
    val showError: LiveData<Boolean> = error

    private val shown = MediatorLiveData<List<Participant>>().apply {
        fun update() {
            val all = standings.value?.items.orEmpty()
            val favorites = favoriteIds.value.orEmpty()
            val list = if (favoritesSelected.value == true) all.filter { it.id in favorites } else all
            value = list.take(visibleCount.value ?: PAGE_SIZE)
            loading.value = false
            error.value = selectedRanking.value != null && standings.value == null
        }
        addSource(standings) { update() }
        addSource(favoriteIds) { update() }
        addSource(favoritesSelected) { update() }
        addSource(visibleCount) { update() }
    }

    /** The rows of the ranking: the jump to the user's rank when the user is ranked, then the participants. */
    val rankings: LiveData<List<Any>> = shown.map { list ->
        when {
            list.isEmpty() && favoritesSelected.value != true -> listOf(RankingListAdapter.REFRESH)
            list.any { it.isLinkedParticipant } -> listOf<Any>(RankingListAdapter.USER_RANK) + list
            else -> list
        }
    }

    /** Whether the favourites are shown but none of them is ranked. */
    val isFavoritesEmpty: LiveData<Boolean> = shown.map { it.isEmpty() && favoritesSelected.value == true }

    /** Whether another race (course) can be picked: once a race is shown. */
    val isCourseSelectionVisible: LiveData<Boolean> = raceId.map { true }

    /** Whether there are participants to search. */
    val isSearchVisible: LiveData<Boolean> = standings.map { !it?.items.isNullOrEmpty() }

    /** The screens to open, each once. */
    val navigation = MutableLiveEvent<NavDirections>()

    /** Shows the rankings of race [id], from its first tab. */
    fun updateRace(id: Int) {
        loadRanking(id.toLong())
    }

    /** Shows the rankings of race [raceId], from its first tab. */
    fun loadRanking(raceId: Long) {
        if (this.raceId.value == raceId) return
        tabIndex.value = 0
        visibleCount.value = PAGE_SIZE
        this.raceId.value = raceId
    }

    /** Selects the tab at [position]. */
    fun selectTab(position: Int) {
        if (tabIndex.value == position) return
        visibleCount.value = PAGE_SIZE
        tabIndex.value = position
    }

    /** Opens [participant]. */
    fun selectParticipant(participant: Participant) {
        track("rankings_click_participant", participant.id, "${participant.firstName} ${participant.lastName}")
        navigation.value = RankingListDirections.openParticipant(participant.id)
    }

    /** Shows the standings down to the user's own rank. */
    fun scrollToUserRank() {
        val all = standings.value?.items.orEmpty()
        val index = all.indexOfFirst { it.isLinkedParticipant }
        if (index >= 0 && index >= (visibleCount.value ?: 0)) visibleCount.value = index + 1
    }

    /** Reads the standings again. */
    fun refreshRankings() {
        loading.value = true
        visibleCount.value = PAGE_SIZE
    }

    /** Shows the next page of the standings. */
    fun fetchNextRankingPage() {
        val all = standings.value?.items?.size ?: 0
        val visible = visibleCount.value ?: PAGE_SIZE
        if (visible < all) visibleCount.value = visible + PAGE_SIZE
    }

    fun showFilteringBottomSheet() {
        val ranking = selectedRanking.value ?: return
        track("rankings_open_filter", ranking.id, ranking.name)
        navigation.value = RankingListDirections.openFilter(ranking.id)
    }

    fun showCourseSelectionBottomSheet() {
        navigation.value = RankingListDirections.openCourseSelection()
    }

    fun showSearch() {
        val race = raceId.value ?: return
        navigation.value = RankingListDirections.openSearch(race)
    }

    /** Switches between all participants and only the user's favourites. */
    fun updateFavoriteParticipants() {
        visibleCount.value = PAGE_SIZE
        favoritesSelected.value = favoritesSelected.value != true
    }

    /** Opens the user's favourites, to add some. */
    fun showFavorites() {
        navigation.value = RankingListDirections.openFavorites()
    }

    /** Takes [favorites] as the user's favourites. */
    fun updateFavorites(favorites: List<Participant>) {
        favoriteIds.value = favorites.mapTo(HashSet()) { it.id }
    }

    private fun track(name: String, id: Any?, label: Any?) {
        analytics.client.track(AnalyticsEvent(name, AnalyticsParams(id, label)))
    }

    companion object {
        /** The participants shown per page. */
        const val PAGE_SIZE = 50
    }
}
