/*
 * Feeds a RecyclerView with participant rows plus at most one trailing placeholder row, either an
 * empty state or a load-more row. submitList turns participants into items, and getItemViewType
 * maps each item to a type. onCreateViewHolder then builds a Compose row, a view-based row, an
 * empty view or a load-more view, and onBindViewHolder fills them. Rows for a race in progress
 * start a lifecycle-bound progress job, kept both in the holder and in the shared jobs list, and
 * binding, recycling and detaching cancel these jobs. Paging runs through nextPage: submitData
 * sets it, and binding the load-more row uses it once.
 */
package participants

import B4.i_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.u_2
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.H_2
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.FollowerDiffCallback
import com.github.lzyzsd.circleprogress.DonutProgress
import common.UiUtils
import nu.veldezo.event_core.databinding.FragmentParticipantViewBinding
import app.notifications.initials
import db.ProgressBinding
import empty.EmptyViewHolder
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import kotlinx.coroutines.Job
import lifecycleutils.LifecycleJobs
import loadmore.LoadMoreViewHolder
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.raceState
import timeline.progress
import nu.veldezo.event_core.data.model.Sport
import recycler.BaseListAdapter
import recycler.BaseViewHolder
import utils.HashUtils

/**
 * showPosition switches participant rows from the Compose layout (type 0) to the view-based layout
 * (type 1). showEmptyState decides whether an empty list gets the empty row.
 */
class ParticipantAdapter(
    val lifecycleOwner: H_2,
    val showPosition: Boolean = false,
    val showEmptyState: Boolean = true,
    val onItemClick: (Participant) -> Unit = {},
    val onRetry: () -> Unit = {},
    val onLoadNext: () -> Unit = {},
) : BaseListAdapter<Any>(DIFF_CALLBACK) {

    /** The find and search screens' list: a row opens [onParticipantClick]; [onSwipeStart] and [onSwipeEnd] bracket a row's swipe. */
    constructor(lifecycleOwner: H_2, onParticipantClick: (Participant) -> Unit, onSwipeStart: () -> Unit, onSwipeEnd: () -> Unit) :
        this(lifecycleOwner, onItemClick = onParticipantClick)

    /** The followed list: a row opens [clickListener]; rows are swiped to unfollow (no hints drawn: [showSwipeHints] is not read). */
    constructor(lifecycleOwner: H_2, showSwipeHints: Boolean, clickListener: (Participant) -> Unit) :
        this(lifecycleOwner, onItemClick = clickListener)

    /** Loads the page after the shown ones, once; null on the last page. */
    private var nextPage: (() -> Unit)? = null

    /** Shows [participants], the pages the screen loaded; a [ParticipantPage] with a next page ends in the row that loads it. */
    fun submitData(participants: List<Participant>) {
        // A list that is not a ParticipantPage clears nextPage. No load-more row is then added,
        // and a loader kept from an earlier list can no longer run.
        nextPage = (participants as? ParticipantPage)?.loadNext
        submitList(participants, nextPage != null)
    }

    /** Shows [participant] in place of the row of the same id; false when no row shows it. */
    fun updateItem(participant: Participant): Boolean {
        // Only Participant items are compared, so the placeholder strings are skipped.
        val index = currentList.indexOfFirst { it is Participant && it.id == participant.id }
        // This goes to the base class's List<Any> submitList, not the overload below. The list
        // keeps its length and its placeholder row, and only the matched position changes.
        if (index >= 0) submitList(currentList.toMutableList<Any>().also { it[index] = participant })
        return index >= 0
    }

    // Every progress job started in onBindViewHolder is added here, so onDetachedFromRecyclerView
    // can cancel those still held. Rebinding and recycling remove a holder's job before cancelling
    // it.
    val jobs = ArrayList<Job>()

    fun submitList(
        participants: List<Participant>,
        showLoadMore: Boolean = false,
        onCommit: ((Any) -> Any)? = null,
    ) {
        // Map the participants to a list of items, with "empty" or "load_next" as placeholder rows
        val items = buildList<Any> {
            addAll(participants)
            // Placeholders exclude each other. An empty list with showEmptyState gets only the
            // empty row, even when showLoadMore is true. An empty list without it gets the
            // load-more row if requested. For example, 3 participants with showLoadMore give 4
            // items, the last being load_next.
            if (size == 0 && showEmptyState) {
                add("empty")
            } else if (showLoadMore) {
                add("load_next")
            }
        }

        // Submit the list
        submitList(items, InsertAdapter(onCommit, 1, this))
    }

    // Types 2 and 3 come from the placeholder strings that submitList adds. Any unrecognised item
    // falls back to type 0, the Compose row.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is Participant -> if (showPosition) 1 else 0
        "load_next" -> 2
        "empty" -> 3
        else -> 0
    }

    // Type 2 has no branch of its own and lands in else, which builds the load-more holder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder { return when (viewType) {
        0 -> {
            val composeView = ComposeView(parent.context)
            ComposeItemViewHolder(composeView, onItemClick)
        }

        1 -> {
            val listener: (Participant) -> Unit = { item -> onItemClick(item) }
            val view = u_2.f(parent, 2131558712, parent, false)
            // missingId is updated before each lookup. When a result is null, the checks fall
            // through and the exception below names the id that failed.
            var missingId = 2131362064
            val layout = i_2.p(2131362064, view) as FrameLayout?
            if (layout != null) {
                missingId = 2131362361
                val divider = i_2.p(2131362361, view)
                if (divider != null) {
                    missingId = 2131362420
                    val eventName = i_2.p(2131362420, view) as TextView?
                    if (eventName != null) {
                        missingId = 2131362551
                        val button = i_2.p(2131362551, view) as EventProfileStateButton?
                        if (button != null) {
                            missingId = 2131362574
                            if (i_2.p(2131362574, view) as ConstraintLayout? != null) {
                                missingId = 2131362685
                                val avatar = i_2.p(2131362685, view) as ImageView?
                                if (avatar != null) {
                                    missingId = 2131362688
                                    if (i_2.p(2131362688, view) as CardView? != null) {
                                        missingId = 2131362731
                                        val primaryText = i_2.p(2131362731, view) as TextView?
                                        if (primaryText != null) {
                                            missingId = 2131362878
                                            val secondaryText = i_2.p(2131362878, view) as TextView?
                                            if (secondaryText != null) {
                                                missingId = 2131363048
                                                val progress = i_2.p(2131363048, view) as DonutProgress?
                                                if (progress != null) {
                                                    missingId = 2131363358
                                                    val chip = i_2.p(2131363358, view) as SportChip?
                                                    if (chip != null) {
                                                        // The binding is built only after every lookup has
                                                        // returned a view, and the root view is cast to
                                                        // FrameLayout.
                                                        val binding = FragmentParticipantViewBinding(
                                                            view as FrameLayout, layout, divider, eventName,
                                                            button, avatar, primaryText, secondaryText, progress, chip
                                                        )
                                                        // The click callback looks the item up with getItem
                                                        // when the click happens and casts it to
                                                        // Participant.
                                                        return ParticipantViewHolder(binding, lifecycleOwner) { listener(getItem(it) as Participant) }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the lookups above returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        3 -> {
            EmptyViewHolder(ProgressBinding.inflate(LayoutInflater.from(parent.context), parent)) {
                onRetry()
            }
        }

        else -> UiUtils.loadMoreViewHolder(parent)
    } }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ComposeItemViewHolder -> {
                val participant = getItem(position) as Participant
                // setContent replaces the composition on every bind, so a reused ComposeView shows
                // the newly bound participant.
                holder.composeView.setContent {
                    ParticipantItem(
                        participant = participant,
                        onClick = holder.onItemClick,
                    )
                }
            }

            is ParticipantViewHolder -> {
                val participant = item as Participant
                val isLast = position == currentList.lastIndex
                // A reused holder may still carry the job of the participant it showed before. It
                // is dropped from jobs and cancelled before rebinding, so the old participant's
                // job stops updating this row.
                holder.progressJob?.let { jobs.remove(it); it.cancel(null) }
                holder.reset()
                val binding = holder.binding

                binding.profileStateButton.setProfileState(participant)
                binding.profileStateButton.setLoading(false)

                val event = participant.event
                binding.eventName.text = event?.name
                binding.eventName.visibility = if (event != null) View.VISIBLE else View.GONE

                val profile = participant.profile
                if (profile != null) {
                    val imageUrl = profile.imageUrl
                    // With no profile or no image URL, no request is queued, and the initials
                    // below cover that case.
                    if (imageUrl != null) {
                        val avatar = binding.avatar
                        val imageLoader = ImageLoaderProvider.get(avatar.context)
                        val request = ImageRequestBuilder(avatar.context)
                        request.data = imageUrl
                        HashUtils.enqueue(request, avatar, imageLoader)
                    }
                }

                binding.initials.text = participant.initials()
                // The initials text is always set, but it is visible only when there is no image
                // URL, including when profile is null.
                binding.initials.visibility = if (profile?.imageUrl == null) View.VISIBLE else View.GONE

                // The last row of the current list has no divider.
                binding.divider.visibility = if (!isLast) View.VISIBLE else View.GONE

                binding.name.text = participant.displayName()

                val sport = participant.race?.sport ?: Sport.UNKNOWN
                // setSport is skipped for UNKNOWN, so the chip keeps its previous sport, but it is
                // hidden in that case.
                if (sport != Sport.UNKNOWN) {
                    binding.sportChip.setSport(sport)
                }
                binding.sportChip.visibility = if (sport == Sport.UNKNOWN) View.GONE else View.VISIBLE

                // BEFORE and AFTER set the donut progress once from stats(). DURING instead
                // launches a job through LifecycleJobs with holder.host and RESUMED, and that job
                // runs holder.observeProgress.
                when (participant.timing.raceState) {
                    RaceState.BEFORE,
                    RaceState.AFTER -> {
                        val eventProgress = participant.stats()
                        binding.donutProgress.progress = eventProgress.progress()
                    }

                    RaceState.DURING -> {
                        val job = LifecycleJobs.launch(holder.host, Lifecycle.State.RESUMED) {
                            holder.observeProgress(participant)
                        }
                        jobs.add(job)
                        // The job is also kept on the holder, so a later bind or recycle of this
                        // holder can find and cancel it.
                        holder.progressJob = job
                    }
                }
            }

            is LoadMoreViewHolder -> {
                // Binding the load-more row both notifies onLoadNext and runs nextPage.
                onLoadNext()
                // nextPage is cleared before it is invoked, so rebinding the same row does not
                // load that page again until submitData supplies a new loader.
                nextPage?.also { nextPage = null }?.invoke()
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancels the jobs of holders still bound at detach time. The list is cleared, so a
        // reattached adapter starts with no stale jobs.
        jobs.forEach { it.cancel(null) }
        jobs.clear()
    }

    // Only the holder's own job is cancelled here, and it is dropped from jobs.
    override fun onViewRecycled(holder: BaseViewHolder) {
        if (holder is ParticipantViewHolder) {
            holder.progressJob?.let { jobs.remove(it); it.cancel(null) }
        }
    }

    companion object {

        /**
         * Passed to the base adapter. As a companion value it is one instance shared by every
         * adapter.
         */
        val DIFF_CALLBACK = FollowerDiffCallback<Any>(12)
    }
}
