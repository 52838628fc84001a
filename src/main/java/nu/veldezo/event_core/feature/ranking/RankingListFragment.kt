/*
 * Rankings screen whose state lives in RankingListViewModel. Taps in the tab adapter, the ranking
 * adapter and the header buttons call the view model, and observers push its LiveData back into
 * the views. The race arrives by two paths, both ending in updateRace: the race list sheet's
 * fragment result and the activity-scoped ProfileViewModel.selectedRaceId. Favorites from the same
 * profile view model go to updateFavorites. The view model's navigation events are passed to the
 * nav controller, and each creation of the view tracks a "rankings_view" analytics event.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsParams
import dagger.hilt.android.AndroidEntryPoint
import delegates.observeEvent
import delegates.observeValue
import extensions.viewBinding
import event.state.EventState
import nu.veldezo.event_core.databinding.FragmentRankingListBinding
import nu.veldezo.event_core.util.UrlLauncher
import profile.ProfileViewModel
import app.dispatch.AnalyticsEvent

/**
 * Fragment that shows a list of participant rankings
 */
@AndroidEntryPoint
class RankingListFragment : Hilt_RankingListFragment() {

    /**
     * rankingAdapter is a fragment field that outlives each view; this lambda detaches it from the
     * RecyclerView.
     */
    private val binding by viewBinding(FragmentRankingListBinding::bind) {
        it.rankingList.adapter = null
    }

    val viewModel by viewModels<RankingListViewModel>()
    /**
     * activityViewModels returns the instance shared by every fragment of the activity, so the
     * race selection and favorites set elsewhere reach this screen.
     */
    private val profileViewModel by activityViewModels<ProfileViewModel>()

    private val navController by UrlLauncher.lazyNavController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate so a result posted by the race list sheet is delivered when this
        // fragment is started again. getLong returns 0 if the bundle lacks the key.
        setFragmentResultListener("request_selected_race") { _, bundle ->
            val id = bundle.getLong("selected_race").toInt()
            // toInt keeps only the low 32 bits of the Long before it is passed to the view model.
            viewModel.updateRace(id)
        }
    }

    /* Ranking tabs adapter */
    private val adapter = RankingTabAdapter { tab ->
        viewModel.selectTab(tab)
    }

    /* Ranking list adapter */
    private val rankingAdapter = RankingListAdapter(
        this,
        onParticipantClick = { participant ->
            viewModel.selectParticipant(participant)
        },
        onUserRankClick = {
            viewModel.scrollToUserRank()
        },
        onRefreshClick = {
            viewModel.refreshRankings()
        },
        onEndlessScroll = {
            viewModel.fetchNextRankingPage()
        },
    )

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        // Tracked on each view creation, so returning from the back stack with a new view counts
        // again.
        viewModel.analytics.client.track(AnalyticsEvent("rankings_view", AnalyticsParams(null)))

        // The top padding tracks the status bar inset; the insets are returned unconsumed for
        // child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top)
            windowInsets
        }

        // Header changes animate within the header without animating the bounds of its parents.
        binding.header.layoutTransition.setAnimateParentHierarchy(false)

        /* Button listeners */
        binding.filterButton.setOnClickListener {
            viewModel.showFilteringBottomSheet()
        }
        binding.apply {
            filterIcon.imageTintList = EventState.getPrimaryColorStateList()
            courseButton.imageTintList = EventState.getPrimaryColorStateList()
            courseButton.setOnClickListener {
                viewModel.showCourseSelectionBottomSheet()
            }
            searchButton.imageTintList = EventState.getPrimaryColorStateList()
            searchButton.setOnClickListener {
                viewModel.showSearch()
            }
            favoritesButton.setOnClickListener {
                viewModel.updateFavoriteParticipants()
            }
        }

        // Pull to refresh, the error view's retry and the adapter's refresh action all call
        // refreshRankings. The spinner stops only when isLoading emits false.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refreshRankings()
        }

        binding.favoritesIcon.imageTintList = EventState.getPrimaryColorStateList()
        binding.favoritesEmptyButton.setOnClickListener {
            viewModel.showFavorites()
        }

        // Both adapters are fragment fields, so a recreated view reattaches the same instances
        // with their current lists.
        binding.tabList.adapter = adapter
        binding.content.layoutTransition.setAnimateParentHierarchy(false)

        // Mark the header while the list is scrolled away from the top
        binding.rankingList.setOnScrollChangeListener { scrolledView, _, _, _, _ ->
            binding.header.isActivated = scrolledView.canScrollVertically(-1)
        }
        binding.rankingList.adapter = rankingAdapter
        binding.errorView.let {
            it.retryButton.setOnClickListener {
                viewModel.refreshRankings()
            }
        }

        /* Viewmodel observers */
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.swipeRefresh.isRefreshing = isLoading
        }
        viewModel.tabs.observe(viewLifecycleOwner) { tabs ->
            adapter.submitList(tabs)
        }
        viewModel.rankings.observe(viewLifecycleOwner) { rankings ->
            rankingAdapter.submitList(rankings)
        }
        // Keeps the selected tab in view after selectTab or any other change of the selected
        // position.
        viewModel.selectedTabPosition.observe(viewLifecycleOwner) { position ->
            binding.tabList.smoothScrollToPosition(position)
        }
        // The course, search, filter and favorites controls show or hide only as their LiveData
        // emits.
        viewModel.isCourseSelectionVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.courseButton.isVisible = isVisible
        }
        viewModel.isFavoritesEmpty.observe(viewLifecycleOwner) { isEmpty ->
            binding.favoritesEmptyButton.isVisible = isEmpty
        }
        viewModel.hasActiveFilters.observe(viewLifecycleOwner) { hasFilters ->
            binding.filterIcon.isVisible = hasFilters
        }
        viewModel.showError.observe(viewLifecycleOwner) { showError ->
            binding.errorView.root.isVisible = showError
        }
        viewModel.isFavoritesSelected.observe(viewLifecycleOwner) { isSelected ->
            binding.favoritesButton.isSelected = isSelected
        }
        // The race chosen through the shared profile view model goes to the same updateRace as the
        // race list sheet's fragment result.
        profileViewModel.selectedRaceId.observeValue(viewLifecycleOwner) { raceId ->
            viewModel.updateRace(raceId)
        }
        // Favorites are held by the shared profile view model; this screen's view model gets a
        // copy through updateFavorites on each change.
        profileViewModel.favoriteParticipants.observe(viewLifecycleOwner) { favorites ->
            viewModel.updateFavorites(favorites)
        }
        // The view model's show-sheet, search and participant actions reach the UI only through
        // these navigation directions.
        viewModel.navigation.observeEvent(viewLifecycleOwner) { direction ->
            navController.navigate(direction)
        }
        viewModel.isSearchVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.searchButton.isVisible = isVisible
        }
    }
}
