package nu.veldezo.event_core.feature.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.liveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.navigation.NavDirections
import app.analytics.AnalyticsParams
import app.callbacks.ExploreAnalytics
import app.di.handlers.MutableLiveEvent
import app.dispatch.AnalyticsEvent
import app.event.refresh.RankingRepository
import app.event.refresh.byId
import app.event.ui.SelectableRanking
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import nu.veldezo.event_core.data.model.RankingFilter
import preferences.AppPreferences

/**
 * The ranking list's state: the rankings of the picked race as tabs (from the API), the standings
 * of the selected ranking a page at a time from the API, narrowed by the filter stored for it (or
 * only the user's favourites), whether a ranking filter is set, and the screens to open.
 */
class RankingListViewModel(
    val analytics: ExploreAnalytics,
    private val rankingRepository: RankingRepository,
) : ViewModel() {

    /** The race shown: at first the race last viewed in this event (-1 for none, as stored). */
    private val raceId = MutableLiveData(AppPreferences.defaultPreferences.getLong("last_viewed_ranking_race", -1L))

    private val rankingsOfRace: LiveData<List<Ranking>> = raceId.switchMap { id ->
        liveData {
            val result = runCatching { rankingRepository.rankingApi.getRankings(id) }
            result.exceptionOrNull()?.let {
                if (it is kotlinx.coroutines.CancellationException) throw it
                error.value = true
            }
            emit(result.getOrDefault(emptyList()))
        }
    }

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

    /** The selected ranking with the filter stored for it (re-read when the stored filter changes). */
    private val rankingWithFilter: LiveData<Pair<Ranking?, RankingFilter?>> = selectedRanking.switchMap { ranking ->
        if (ranking == null) MutableLiveData(Pair(null, null))
        else rankingRepository.byId(ranking.id).map { Pair(ranking, it) }
    }

    /** Whether a filter is stored for the selected ranking. */
    val hasActiveFilters: LiveData<Boolean> = rankingWithFilter.map { it.second?.parameters?.isNotEmpty() == true }

    private val loading = MutableLiveData(false)

    /** True while the standings are being loaded. */
    val isLoading: LiveData<Boolean> = loading

    private val error = MutableLiveData(false)

    /** Whether the standings of the selected ranking could not be loaded. */
    val showError: LiveData<Boolean> = error

    private var loadJob: Job? = null

    /** The loaded pages of the selected ranking's standings, merged in ranking order. */
    private val standings = MediatorLiveData<RankingPagedCollection?>().apply {
        addSource(rankingWithFilter) { load { api -> firstPage(api) } }
    }

    private val favoriteIds = MutableLiveData<Set<Long>>(emptySet())

    private val favoritesSelected = MutableLiveData(false)

    /** Whether only the user's favourites are shown. */
    val isFavoritesSelected: LiveData<Boolean> = favoritesSelected

    private val shown = MediatorLiveData<List<Participant>>().apply {
        fun update() {
            val all = standings.value?.items.orEmpty()
            val favorites = favoriteIds.value.orEmpty()
            value = if (favoritesSelected.value == true) all.filter { it.id in favorites } else all
        }
        addSource(standings) { update() }
        addSource(favoriteIds) { update() }
        addSource(favoritesSelected) { update() }
    }

    /**
     * The rows of the ranking: the jump to the user's rank when the user is ranked, a row that
     * loads the page before when there is one, then the participants.
     */
    val rankings: LiveData<List<Any>> = shown.map { list ->
        val page = standings.value
        when {
            list.isEmpty() && favoritesSelected.value != true -> listOf(RankingListAdapter.REFRESH)
            else -> listOfNotNull<Any>(
                RankingListAdapter.USER_RANK.takeIf { page?.meta?.linkedParticipantLink != null || list.any { it.isLinkedParticipant } },
                RankingListAdapter.PreviousPage(::fetchPreviousRankingPage).takeIf { page?.pagination?.links?.previous != null },
            ) + list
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
        this.raceId.value = raceId
        AppPreferences.defaultPreferences.edit().putLong("last_viewed_ranking_race", raceId).apply()
    }

    /** Selects the tab at [position]. */
    fun selectTab(position: Int) {
        if (tabIndex.value == position) return
        tabIndex.value = position
    }

    /** Opens [participant]. */
    fun selectParticipant(participant: Participant) {
        track("rankings_click_participant", participant.id, "${participant.firstName} ${participant.lastName}")
        navigation.value = RankingListDirections.openParticipant(participant.id, participant.raceId)
    }

    /** Shows the page of the standings that holds the user's own rank, when it is not loaded. */
    fun scrollToUserRank() {
        val page = standings.value ?: return
        val link = page.meta?.linkedParticipantLink ?: return
        if (page.items.any { it.isLinkedParticipant }) return
        load { api -> api.getRankingPage(link) }
    }

    /** Loads the standings again from their first page. */
    fun refreshRankings() {
        if (selectedRanking.value == null) {
            raceId.value = raceId.value
            return
        }
        load { api -> firstPage(api) }
    }

    /** Adds the next page of the standings after the loaded ones. */
    fun fetchNextRankingPage() {
        val page = standings.value ?: return
        val next = page.pagination?.links?.next ?: return
        if (loadJob?.isActive == true) return
        load { api ->
            val more = api.getRankingPage(next)
            RankingPagedCollection(page.items + more.items, more.pagination?.copy(links = more.pagination.links.copy(previous = page.pagination.links.previous)), page.meta)
        }
    }

    /** Puts the page of the standings before the loaded ones in front of them. */
    fun fetchPreviousRankingPage() {
        val page = standings.value ?: return
        val previous = page.pagination?.links?.previous ?: return
        if (loadJob?.isActive == true) return
        load { api ->
            val more = api.getRankingPage(previous)
            RankingPagedCollection(more.items + page.items, page.pagination.copy(links = page.pagination.links.copy(previous = more.pagination?.links?.previous)), page.meta)
        }
    }

    /** The first page of the selected ranking, narrowed by its stored filter when the ranking is filterable. */
    private suspend fun firstPage(api: api.RankingApi): RankingPagedCollection? {
        val (ranking, filter) = rankingWithFilter.value ?: return null
        if (ranking == null) return null
        return api.getRanking(ranking.id, if (ranking.filterable) filter?.parameters.orEmpty() else emptyMap())
    }

    /** Replaces the standings with what [fetch] gives; a failed fetch shows the error and keeps them. */
    private fun load(fetch: suspend (api.RankingApi) -> RankingPagedCollection?) {
        loadJob?.cancel()
        loading.value = true
        loadJob = viewModelScope.launch {
            runCatching { fetch(rankingRepository.rankingApi) }
                .onSuccess {
                    standings.value = it
                    error.value = false
                }
                .onFailure {
                    if (it is kotlinx.coroutines.CancellationException) throw it
                    error.value = true
                }
            loading.value = false
        }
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
        val ranking = selectedRanking.value ?: return
        navigation.value = RankingListDirections.openSearch(race, ranking.id)
    }

    /** Switches between all participants and only the user's favourites. */
    fun updateFavoriteParticipants() {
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
}
