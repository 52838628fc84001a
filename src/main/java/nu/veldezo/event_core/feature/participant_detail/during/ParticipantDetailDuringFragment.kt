/*
 * Fills the participant detail page shown while the race is underway, using a view model owned by
 * the parent fragment. onViewCreated sets up the times grid, either at once from the measured
 * width or later through a layout-change listener. It then attaches the list and footer adapters
 * and registers lifecycle-bound observers. Live progress drives a status line built from the
 * participant's state, the percentage of the course covered and the time text. Live stats feed
 * both the grid helper and the stats list, and load failure hides the list.
 */
package nu.veldezo.event_core.feature.participant_detail.during

import android.os.Bundle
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
import nu.veldezo.event_core.databinding.ParticipantDetailDuringBinding
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager
import participant.ParticipantDetailViewModel
import ui.splits.SplitAdapter
import event.state.EventState
import stats.StatsAdapter
import stats.ui.StatsItemDecoration
import extensions.viewBinding
import kotlin.math.floor
import kotlin.math.roundToInt
import nu.veldezo.event_core.data.model.getTimeText
import participantdetail.ParticipantStatus

@AndroidEntryPoint(Fragment::class)
class ParticipantDetailDuringFragment : Hilt_ParticipantDetailDuringFragment() {

    /**
     * The lambda detaches the two fragment-held adapters from the binding's recyclers.
     */
    private val binding by viewBinding(ParticipantDetailDuringBinding::bind) {
        it.statsRecycler.adapter = null
        it.footer.adapter = null
    }

    // Shared with the parent participant detail screen
    private val viewModel by viewModels<ParticipantDetailViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Delegate built from this fragment. It fills the times grid from live stats and its favourite
     * state from the participant.
     */
    private val statsHelper by StatsLayoutHelper.create(this)
    /**
     * Created with the fragment rather than lazily, as the after page does. Despite its name, it
     * backs statsRecycler.
     */
    private val timesAdapter = StatsAdapter(this)
    private val footerAdapter = SplitAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs the root layout to have a LayoutTransition, or this call fails on null.
        binding.root.layoutTransition.setAnimateParentHierarchy(false)
        binding.title.setTextColor(EventState.getPrimaryColor())

        // Set up stats adapter
        binding.timesRecycler.let { timesRecycler ->
            if (!timesRecycler.isLaidOut || timesRecycler.isLayoutRequested) {
                // Passes 1 where the after page passes 0. It is used when the recycler has not yet
                // been measured.
                timesRecycler.addOnLayoutChangeListener(
                    StatsLayoutChangeListener(timesRecycler, this, 1),
                )
            } else {
                // For example, 720 px / 320 px = 2.25, which floors to 2 spans. Anything narrower
                // than one card still gets 1 span.
                val spanCount = floor(
                    timesRecycler.measuredWidth.toFloat() / timesRecycler.resources.getDimensionPixelSize(
                        R.dimen.distance_card_min_width,
                    ),
                ).toInt().coerceAtLeast(1)

                val layoutManager = ParticipantStatsLayoutManager(requireContext(), spanCount)
                layoutManager.justifyContent = JustifyContent.CENTER
                timesRecycler.layoutManager = layoutManager
                // The adapter gets the same spanCount as the layout manager.
                timesRecycler.adapter = LayoutAdapter(spanCount)
            }

            // Added in both branches, once per created view.
            val timesDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            timesDecoration.setDrawable(DrawableResources.getDrawable(requireContext(), R.drawable.divider))
            timesRecycler.addItemDecoration(timesDecoration)

            // No animator, so frequent live updates redraw without change animations.
            timesRecycler.itemAnimator = null
        }

        // Set up stats adapter
        binding.statsRecycler.let { statsRecycler ->
            statsRecycler.addItemDecoration(StatsItemDecoration())
            // The statsRecycler shows timesAdapter; the grid's adapter is set separately above.
            statsRecycler.adapter = timesAdapter
        }

        // Set up footer adapter
        binding.footer.adapter = footerAdapter

        // On name loaded
        viewModel.nameLiveData.observe(viewLifecycleOwner) { name ->
            binding.title.text = name
        }

        // On live progress: the status, how far along the course and the time underway
        viewModel.liveProgressLiveData.observe(viewLifecycleOwner) { progress ->
            val participant = progress.participant
            // raceProgress is scaled to a percentage and rounded, so 0.456 becomes 45.6 and then
            // 46. The status title comes from the participant's state.
            binding.status.text = getString(
                R.string.participant_detail_live,
                getString(ParticipantStatus(participant.state).getTitle()),
                (progress.raceProgress * 100).roundToInt(),
                participant.getTimeText(requireContext(), 2),
            )
        }

        // On live stats loaded
        viewModel.liveStatsLiveData.observe(viewLifecycleOwner) { stats ->
            statsHelper.updateStats(binding.timesRecycler, stats)
            // The list is hidden when live stats are empty. The failure observer also sets this
            // visibility, so the last emission wins.
            binding.statsRecycler.isVisible = stats.isNotEmpty()
            timesAdapter.setData(stats)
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

    companion object
}
