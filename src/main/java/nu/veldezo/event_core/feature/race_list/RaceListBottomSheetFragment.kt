/*
 * Bottom sheet that lists RaceListViewModel.races through a RaceListAdapter. Tapping a race
 * dismisses the sheet and posts its id as a fragment result under "request_selected_race" with the
 * key "selected_race", which the listener registered by RankingListFragment reads. The star action
 * forwards the item to toggleFavorite.
 */
package nu.veldezo.event_core.feature.race_list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.ui.lambdas.RaceListAdapter
import dagger.hilt.android.AndroidEntryPoint
import delegates.viewBinding
import event.ui2.RaceListViewModel
import nu.veldezo.event_core.databinding.FragmentRaceListBottomSheetBinding
import nu.veldezo.event_core.util.UrlLauncher

/**
 * Fragment that shows a list of races to select from
 */
@AndroidEntryPoint
class RaceListBottomSheetFragment : Hilt_RaceListBottomSheetFragment() {

    /**
     * The adapter is a fragment field that outlives each view, and this lambda given to the
     * binding delegate detaches it from the RecyclerView.
     */
    private val binding by viewBinding(FragmentRaceListBottomSheetBinding::bind) {
        it.recyclerView.adapter = null
    }

    private val viewModel by viewModels<RaceListViewModel>()

    private val navController by UrlLauncher.lazyNavController(this)

    override fun onViewCreated(
        view: View,
        bundle: Bundle?,
    ) {
        super.onViewCreated(view, bundle)

        binding.recyclerView.adapter = adapter

        /* Viewmodel observers */
        viewModel.races.observe(viewLifecycleOwner) { races ->
            adapter.submitList(races)
        }
    }

    /**
     * Built once with the fragment and reused by every view. The first lambda handles a row tap
     * and the second handles a favorite toggle.
     */
    private val adapter = RaceListAdapter(
        { item ->
            dismiss()
            // The result is set after dismiss(). The listening fragment receives it once it is
            // started again.
            setFragmentResult(
                "request_selected_race",
                bundleOf("selected_race" to item.id),
            )
        },
        { item -> viewModel.toggleFavorite(item) },
    )
}
