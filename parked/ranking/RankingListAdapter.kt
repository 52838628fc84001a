/*
 * Shows one list that mixes participants with string markers for "load previous", "load next" and
 * "empty", each mapped to its own view type. Binding a paging marker calls its load callback, so a
 * page request starts whenever that row is bound. Participant rows in a race that is under way
 * start a lifecycle-bound coroutine for live progress. These jobs are kept in `loadingJobs` and
 * cancelled on rebind, on recycle and when the adapter is detached. `submitParticipants` builds
 * the marker-wrapped list that the adapter then diffs.
 */
package ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import colors.AttrColors
import databinding.ParticipantListItemBinding
import emptystate.EmptyViewHolder
import feature.FeatureViews
import kotlinx.coroutines.Job
import db.CardBinding
import db.ProgressBinding
import loading.LoadingHolders
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.global.Feature
import paging.LoadMoreViewHolder
import paging.LoadPreviousViewHolder
import app.race.ParticipantViewHolder
import scopes.LifecycleScopes
import event.state.EventState

class RankingListAdapter(
    private val lifecycleOwner: Fragment,
    private val onItemClick: (Participant) -> Unit,
    private val onLoadPreviousClick: () -> Unit,
    private val onLoadNextClick: () -> Unit,
    private val onRetryClick: () -> Unit,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var raceState: RaceState? = null
    /**
     * -1 means no selection. Rows whose participant id matches this value get the primary rank
     * color.
     */
    var selectedParticipantId: Long = -1L
    /**
     * Always true, so an empty result always shows the empty-state row.
     */
    private val showEmptyState = true
    /**
     * Jobs for the live rows that are currently bound. A job is removed on rebind or recycle, and
     * all jobs are cancelled on detach.
     */
    private val loadingJobs = mutableListOf<Job>()

    /**
     * Participant maps to 0, "load_previous" to 1, "load_next" to 2 and "empty" to 3. These
     * numbers must match the branches in `onCreateViewHolder`. Unknown strings and other types
     * fall back to 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is Participant -> 0
            is String -> when (item) {
                "load_previous" -> 1
                "empty" -> 3
                "load_next" -> 2
                else -> 0
            }

            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (holder is ParticipantViewHolder) {
            val selectedParticipantId = selectedParticipantId
            val participant = item as Participant
            val raceState = raceState
            // Only the last item of the whole list loses its divider. In [p1, p2, "load_next"], p2
            // still shows a divider because the marker comes after it.
            val showDivider = position != currentList.lastIndex

            holder.apply {
                // Holders are reused, so the live job of the previous participant is stopped
                // before this one is bound.
                progressJob?.let { loadingJobs.remove(it); it.cancel() }
                clearImage()
                FeatureViews.bindVisibility(binding.liveIndicator, arrayOf(Feature.LIVE_TRACKING), true) {
                    participant.trackingEnabled
                }

                // Check selection state
                binding.rank.setTextColor(
                    if (participant.id == selectedParticipantId) EventState.primaryColor else AttrColors.resolve(2130970087, binding.rank)
                )

                // Load image
                participant.profile?.url?.let {
                    // Loads only when there is a URL. `clearImage` above has already removed the
                    // old image, so no stale picture remains.
                    binding.image.load(it)
                }

                // Set text
                binding.initials.text = participant.initials()
                binding.initials.isVisible = participant.profile?.url == null
                binding.name.text = participant.fullName()

                // The branch is chosen by the participant's own race state, while the adapter's
                // `raceState` is passed on to the binding methods.
                when (participant.race.raceState) {
                    RaceState.BEFORE, RaceState.AFTER -> {
                        bindParticipant(participant, raceState)
                    }

                    RaceState.DURING -> {
                        // Keep the live progress updated while the owner is resumed
                        val job = LifecycleScopes.launchAtState(this.lifecycleOwner, Lifecycle.State.RESUMED) {
                            updateLiveProgress(participant, raceState)
                        }
                        // Tracked both in the list and on the holder, so either a rebind or a
                        // detach can cancel the job.
                        loadingJobs.add(job)
                        progressJob = job
                    }
                }

                binding.divider.isVisible = showDivider
            }
        } else if (holder is LoadPreviousViewHolder) {
            // Runs on every bind of this row, for example when it scrolls into view, with no tap
            // needed.
            onLoadPreviousClick()
        } else if (holder is LoadMoreViewHolder) {
            onLoadNextClick()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> ParticipantViewHolder(
            ParticipantListItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.participant_list_item, parent, false)),
            lifecycleOwner
        ) { onItemClick(it) }

        1 -> LoadPreviousViewHolder(
            CardBinding.inflate(LayoutInflater.from(parent.context), parent)
                .apply {
                    progress.indeterminateTintList = EventState.primaryColorStateList
                }.root
        )

        2 -> LoadingHolders.createLoadMore(parent)
        3 -> EmptyViewHolder(ProgressBinding.inflate(LayoutInflater.from(parent.context), parent)) { onRetryClick() }
        else -> LoadingHolders.createLoadMore(parent)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Stops every live progress job still running once the list no longer uses this adapter.
        loadingJobs.forEach { it.cancel() }
        loadingJobs.clear()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ParticipantViewHolder) {
            holder.progressJob?.let { loadingJobs.remove(it); it.cancel() }
        }
    }

    fun submitParticipants(participants: List<Participant>, hasPreviousPage: Boolean, hasNextPage: Boolean) {
        // Example: with a previous page, three participants and a next page, the list is
        // ["load_previous", p1, p2, p3, "load_next"].
        val finalList = buildList<Any> {
            if (hasPreviousPage) add("load_previous")
            addAll(participants)

            // Add hint if there are no participants
            if (size == 0 && showEmptyState) {
                add("empty")
            } else {
                if (hasNextPage) add("load_next")
            }
        }
        submitList(finalList)
    }

    companion object {
        val DIFF_CALLBACK = RankingItemComparator(1)
    }
}
