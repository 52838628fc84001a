/*
 * Builds the ranking filter screen around FilterViewModel's filters list, which all the screen's
 * actions share. The first time a view is created with no filters in the view model, four
 * definitions are seeded: sport type, gender, age range and favourites. After that, every row edit
 * from FilterAdapter writes back into filters by replacing the entry with the same key. The reset
 * button calls resetFilters, and the apply button is handled by FilterClickListener. Observers on
 * filteredResults, hasActiveFilters and isEmpty update the rows, the reset button and the content
 * area. onCreate must pass args.raceId to the view model before the view is set up.
 */
package nu.veldezo.event_core.feature.ranking.filter

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.eventArgs
import app.dispatch.AnalyticsEvent
import extensions.viewBinding
import app.filter.FilterAdapter
import app.filter.FilterClickListener
import app.filter.FilterStateHandler
import filter.FilterFragmentArgs
import app.filter.FilterViewModel
import app.filter.analytics
import app.filter.filters
import app.filter.hasActiveFilters
import app.filter.isEmpty
import app.filter.raceId
import app.filter.resetFilters
import androidx.lifecycle.l
import nu.veldezo.event_core.feature.contact.tracker
import recycler.h
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterType
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TextOption
import nu.veldezo.event_core.databinding.FragmentRankingFilterBinding
import nu.veldezo.shared.data.model.Gender
import app.analytics.AnalyticsParams
import event.state.EventState

class RankingFilterFragment : Hilt_RankingFilterFragment() {

    val binding by viewBinding(FragmentRankingFilterBinding::bind) { it.list.adapter = null }
    val viewModel: FilterViewModel by viewModels()
    val dependencyHelper by eventArgs()
    val args by navArgs<FilterFragmentArgs>()

    lateinit var adapter: FilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before onViewCreated, so the race id is set before the filters are seeded or
        // observed.
        viewModel.raceId.l(args.raceId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The event is tracked on every onViewCreated, so returning from the back stack with a
        // rebuilt view logs it again.
        viewModel.analytics.tracker.track(AnalyticsEvent("ranking_filters_view", AnalyticsParams()))

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.updatePadding(top = systemBars.top)
            insets
        }

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.progress.indeterminateTintList = EventState.getPrimaryColorStateList()

        // Apply stores the filter values and navigates back (FilterClickListener).
        binding.applyButton.setOnClickListener(FilterClickListener(this, 2))

        binding.resetButton.setOnClickListener {
            viewModel.resetFilters()
        }

        // onItemChanged rebuilds the whole list and swaps in the option whose key matches, keeping
        // the order of the other entries. For example, editing "gender" keeps sport_type, age and
        // favourites as they were. Matching is by key, so the keys seeded below must be distinct.
        // If no key matches, the same values are still reassigned. The !! throws if filters holds
        // no value when a row changes.
        adapter = FilterAdapter(
            onItemChanged = { option ->
                val currentFilters = viewModel.filters.value!!.map { flowItem ->
                    if (flowItem.key == option.key) {
                        option
                    } else {
                        flowItem
                    }
                }

                viewModel.filters.l(currentFilters)
            },
            onDatesChanged = { _, _ -> },
        )

        binding.list.h { view?.clearFocus() }

        binding.list.adapter = adapter

        val context = requireContext()
        // Sport.UNKNOWN is left out. Each remaining sport becomes a TextOption with its key and
        // localized name, in enum declaration order.
        val sportOptions = Sport.values()
            .filter { it != Sport.UNKNOWN }
            .map {
                TextOption(it.key, context.getString(it.nameRes))
            }
        // Only MALE and FEMALE are offered, in that order.
        val genderOptions = listOf(
            TextOption(Gender.MALE.key, context.getString(Gender.MALE.translatedName)),
            TextOption(Gender.FEMALE.key, context.getString(Gender.FEMALE.translatedName)),
        )

        // Position fixes the display order from 0 to 3. The age slider spans 7.0 to 110.0. This
        // list is built from these definitions only while the view model holds no filters yet.
        if (viewModel.filters.value == null) viewModel.filters.l(
            listOf(
                FilterOption(
                    key = "sport_type",
                    name = context.getString(R.string.sport_type),
                    description = context.getString(R.string.select_a_sport_type),
                    type = FilterType.TEXT_PICKER,
                    options = sportOptions,
                    position = 0
                ),
                FilterOption(
                    key = "gender",
                    name = context.getString(R.string.gender),
                    description = context.getString(R.string.select_a_gender),
                    type = FilterType.TEXT_PICKER,
                    options = genderOptions,
                    position = 1
                ),
                FilterOption(
                    key = "age",
                    name = context.getString(R.string.age_range),
                    type = FilterType.RANGE_SLIDER,
                    minValue = 7.0,
                    maxValue = 110.0,
                    position = 2
                ),
                FilterOption(
                    key = "favourites",
                    name = context.getString(R.string.favorited_athletes),
                    type = FilterType.TOGGLE,
                    position = 3
                ),
            )
        )

        // The rows with their values (FilterStateHandler).
        viewModel.filteredResults.observe(viewLifecycleOwner, FilterStateHandler(this, 1)::invoke)

        // The reset button is shown only while hasActiveFilters is true.
        viewModel.hasActiveFilters.observe(viewLifecycleOwner) { filterApplied ->
            binding.resetButton.isVisible = filterApplied
        }

        // isGone also removes the content from layout, not just from sight, while isEmpty is true.
        viewModel.isEmpty.observe(viewLifecycleOwner) { showNothing ->
            binding.content.isGone = showNothing
        }
    }
}
