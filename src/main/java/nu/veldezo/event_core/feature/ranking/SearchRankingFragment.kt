/*
 * Shows a searchable, paged list of rankings for one race, with the state held in
 * SearchRankingViewModel. Each user trigger reads the search field and calls reloadRankings: IME
 * search, swipe-to-refresh, clear and the first view setup start over with resetList true, and
 * reaching the bottom of the list continues with false. Results come back through LiveData
 * observers that feed the adapter, the refresh spinner and the clear button. Tapping an entry or
 * the filter row navigates onward and carries args.raceId. onCreate must hand the navigation
 * arguments to the view model before onViewCreated issues the first load.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.eventArgs
import extensions.collectWithLifecycle
import extensions.viewBinding
import input.onImeActionSearch
import nu.veldezo.event_core.databinding.FragmentSearchRankingsBinding
import ranking.SearchRankingFragmentArgs
import ranking.SearchRankingFragmentDirections
import ranking.SearchRankingViewModel
import app.startup.StartupViewModel
import event.state.EventState

class SearchRankingFragment : Hilt_SearchRankingFragment() {

    /**
     * rankingAdapter is created once per fragment, but the view can be rebuilt, so the lambda
     * given to viewBinding drops the list's reference to the adapter.
     */
    private val binding by viewBinding(FragmentSearchRankingsBinding::bind) { it.list.adapter = null }
    val viewModel: SearchRankingViewModel by viewModels()
    private val eventViewModel: StartupViewModel by activityViewModels()
    private val dependencyHelper by eventArgs()
    private val args by navArgs<SearchRankingFragmentArgs>()

    /**
     * These callbacks read viewModel.selection when they fire, not when the adapter is built, so
     * detail navigation always carries the category selected at the moment of the tap.
     */
    private val rankingAdapter = RankingListAdapter(
        lifecycleOwner = this,
        onCategorySelected = { category ->
            viewModel.setCategory(category)
        },
        onRankingClicked = { entry ->
            findNavController().navigate(
                SearchRankingFragmentDirections.actionRankingDetailFragment(
                    raceId = args.raceId,
                    categoryId = viewModel.selection.categoryId,
                    rankingEntry = entry
                )
            )
        },
        getSelectedCategory = { viewModel.selection.category },
        onFilterClicked = {
            findNavController().navigate(SearchRankingFragmentDirections.actionRankingFilterFragment(args.raceId))
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs in onCreate, before onViewCreated, so raceId and rankingId are already in the
        // view model when the first reloadRankings call is made.
        viewModel.raceId.l(args.raceId)
        viewModel.rankingId = args.rankingId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top)
            // The insets are returned unconsumed so that child views still receive them.
            insets
        }

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.searchField.onImeActionSearch {
            viewModel.reloadRankings(binding.searchField.text.toString(), true)
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.reloadRankings(binding.searchField.text.toString(), resetList = true)
        }

        binding.icon.imageTintList = EventState.primaryColorStateList
        binding.clearButton.setOnClickListener {
            binding.searchField.setText("")
            // The empty query is passed directly instead of being read back from the field.
            viewModel.reloadRankings("", resetList = true)
        }

        // Loads the next page once the list cannot scroll any further down
        binding.list.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!binding.list.canScrollVertically(1)) {
                viewModel.reloadRankings(binding.searchField.text.toString(), resetList = false)
            }
        }

        // The adapter is attached before the observers below, so the as? cast in the rankings
        // observer finds a RankingListAdapter.
        binding.list.adapter = rankingAdapter

        viewModel.reloadRankings(binding.searchField.text.toString(), resetList = true)

        // The clear button is updated only when hasFilter emits, not while the user types. It
        // shows only when no filter is active and the field holds text.
        viewModel.hasFilter.observe(viewLifecycleOwner) { hasFilter ->
            binding.clearButton.isVisible = !hasFilter && binding.searchField.text.isNotEmpty()
        }

        // Null emissions are skipped, so the list keeps whatever it showed before.
        viewModel.rankings.observe(viewLifecycleOwner) { rankings ->
            if (rankings != null) {
                (binding.list.adapter as? RankingListAdapter)?.submitList(rankings)
            }
        }

        // The spinner appears only for a load that starts with nothing on screen. For example,
        // when isLoading is true and 20 entries are already shown, isRefreshing becomes false, so
        // loading a further page does not show the pull spinner.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            val hasList = viewModel.rankings.value != null && rankingAdapter.currentList.isNotEmpty()

            binding.swipeRefresh.isRefreshing = isLoading && !hasList
        }

        // Collection is tied to the view lifecycle, and each event is routed through
        // dependencyHelper using this fragment's child fragment manager.
        eventViewModel.events.collectWithLifecycle(viewLifecycleOwner) { event ->
            dependencyHelper.routeToRoleInfoPage(childFragmentManager, event)
        }
    }
}
