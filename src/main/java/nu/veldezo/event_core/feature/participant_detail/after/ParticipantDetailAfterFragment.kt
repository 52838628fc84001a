/*
 * Fills the participant detail page that comes after the race, using data from a view model owned
 * by the parent fragment, so this page and its siblings read the same state. onViewCreated sets up
 * the times grid. It does this at once if the recycler already has a measured width, or later
 * through a layout-change listener if it does not. It then attaches adapters and registers
 * LiveData observers tied to the view lifecycle. Stats are loaded from the event observer only
 * once a bib number is known. The stats observer sends the same list to the grid helper and to the
 * stats list adapter.
 */
package nu.veldezo.event_core.feature.participant_detail.after

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.flexbox.JustifyContent
import compat.DrawableResources
import dagger.hilt.android.AndroidEntryPoint
import grid.LayoutAdapter
import helpers.StatsLayoutHelper
import app.participant2.StatsLayoutChangeListener
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.ParticipantDetailAfterBinding
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager
import participant.ParticipantDetailViewModel
import ui.splits.SplitAdapter
import event.state.EventState
import stats.StatsAdapter
import stats.ui.StatsItemDecoration
import extensions.viewBinding
import kotlin.math.floor
import datetime.DateTimeUtils
import formatting.formatDuration
import nu.veldezo.event_core.data.model.durationBetween
import participantdetail.ParticipantStatus

@AndroidEntryPoint(Fragment::class)
class ParticipantDetailAfterFragment : Hilt_ParticipantDetailAfterFragment() {

    /**
     * The lambda is handed the binding and detaches the stats and footer adapters, which belong to
     * the fragment and so outlive each view.
     */
    private val binding by viewBinding(ParticipantDetailAfterBinding::bind) {
        it.statsRecycler.adapter = null
        it.footer.adapter = null
    }

    // Shared with the parent participant detail screen
    val viewModel by viewModels<ParticipantDetailViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Delegate built from this fragment. Below, it fills the times grid from the stats list and
     * updates its favourite state from the participant.
     */
    private val statsHelper by StatsLayoutHelper.create(this)

    /** The navigation controller of the host, looked up on first use; the page's buttons navigate with it. */
    @JvmField
    val statsLayoutHelper = core.LazyValue { findNavController() }
    /**
     * Despite its name, this adapter backs statsRecycler, not timesRecycler. It is created on
     * first use in onViewCreated and then reused by later views of the same fragment.
     */
    private val timesAdapter by lazy { StatsAdapter(this) }
    /**
     * Held by the fragment, so the footer gets the same adapter instance each time the view is
     * recreated.
     */
    private val footerAdapter = SplitAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs the root layout to carry a LayoutTransition, or this call fails on null. With it
        // off, visibility changes animate inside root without animating its parents.
        binding.root.layoutTransition.setAnimateParentHierarchy(false)
        binding.title.setTextColor(EventState.getPrimaryColor())
        binding.subtitle.setText(EventState.getOverlayData().buttonTextRes)

        // Set up stats adapter
        binding.timesRecycler.let { timesRecycler ->
            if (!timesRecycler.isLaidOut || timesRecycler.isLayoutRequested) {
                // Before the first layout the measured width is not yet usable, so the listener
                // computes the grid once layout happens. This page passes 0 as its last argument;
                // the during page passes 1.
                timesRecycler.addOnLayoutChangeListener(
                    StatsLayoutChangeListener(timesRecycler, this, 0),
                )
            } else {
                // The span count is how many minimum-width cards fit across the recycler. For
                // example, 1080 px / 320 px = 3.375, which floors to 3. A width of 200 px gives 0,
                // which is raised to 1 so the layout manager never gets zero spans.
                val spanCount = floor(
                    timesRecycler.measuredWidth.toFloat() / timesRecycler.resources.getDimensionPixelSize(
                        R.dimen.distance_card_min_width,
                    ),
                ).toInt().coerceAtLeast(1)

                // The layout manager and the LayoutAdapter must share the same spanCount so the
                // grid and its items agree.
                val layoutManager = ParticipantStatsLayoutManager(requireContext(), spanCount)
                layoutManager.justifyContent = JustifyContent.CENTER
                timesRecycler.layoutManager = layoutManager
                timesRecycler.adapter = LayoutAdapter(spanCount)
            }

            // The divider is added in both branches, once per created view, so the grid has it
            // however the span count was found.
            val timesDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            timesDecoration.setDrawable(DrawableResources.getDrawable(requireContext(), R.drawable.divider))
            timesRecycler.addItemDecoration(timesDecoration)

            // Without an animator, stats updates redraw the grid at once, with no change
            // animations.
            timesRecycler.itemAnimator = null
        }

        // Set up stats adapter
        binding.statsRecycler.let { statsRecycler ->
            statsRecycler.addItemDecoration(StatsItemDecoration())
            // The statsRecycler shows timesAdapter; the grid's own adapter is set above or by the
            // layout listener.
            statsRecycler.adapter = timesAdapter
        }

        // Set up footer adapter
        binding.footer.adapter = footerAdapter

        // On event loaded
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            // With no bib number, nothing is loaded. Each event emission after a bib is set
            // triggers a fresh loadStats.
            viewModel.bibNumber?.let {
                viewModel.loadStats()
            }
        }

        // On name loaded
        viewModel.nameLiveData.observe(viewLifecycleOwner) { name ->
            binding.title.text = name
        }

        // On stats loaded
        viewModel.statsLiveData.observe(viewLifecycleOwner) { stats ->
            statsHelper.updateStats(binding.timesRecycler, stats)
            // The list is hidden when stats are empty. The failure observer below also sets this
            // visibility, so whichever emits last decides.
            binding.statsRecycler.isVisible = stats.isNotEmpty()
            // The grid is updated before the list, and both get the same stats list.
            timesAdapter.setData(stats)
        }

        // On participant loaded: the result, its status and the time from start to finish
        viewModel.participantLiveData.observe(viewLifecycleOwner) { participant ->
            binding.result.text = getString(
                R.string.participant_detail_result,
                getString(ParticipantStatus(participant.state).getTitle()),
                participant.result ?: participant.durationBetween(participant.start, DateTimeUtils.now()).formatDuration(false),
            )
        }

        // On participant loaded
        viewModel.participantLiveData.observe(viewLifecycleOwner) { participant ->
            statsHelper.updateFavoriteState(binding.timesRecycler, participant)
        }

        // On participant failed to load
        viewModel.participantFailedLiveData.observe(viewLifecycleOwner) { failed ->
            binding.statsRecycler.isVisible = !failed
        }
    }

    /**
     * Shared by every instance of the page: a logger named after the class and one bridge
     * instance.
     */
    companion object {
        /** The page's logger. */
        @JvmField
        val logger: java.util.logging.Logger = java.util.logging.Logger.getLogger("ParticipantDetailAfterFragment")

        /** The companion as the first-commit click listener reads it. */
        @JvmField
        val bridge = app.util.ProfileInstallerBridge()
    }
}
