package stats.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import db.StatusItemBinding
import db.StatusItemTransitionBinding
import diff.ItemDiffCallback
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.MultiSportStatsTransition
import nu.veldezo.event_core.data.model.RaceState
import recycler.DiffListAdapter
import recycler.ItemViewHolder
import util.formatQuantity
import util.launchRepeating
import views.ViewLookup

class MultiSportStatsAdapter(
    val lifecycleOwner: LifecycleOwner,
) : DiffListAdapter<Any, ItemViewHolder>(DIFF_CALLBACK) {
    /**
     * The race state the items are bound for; it decides whether the texts keep updating.
     */
    lateinit var state: RaceState

    /**
     * These values must match the viewType checks in onCreateViewHolder. Any item that is neither
     * type gets the stats-item layout.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MultiSportStatsItem -> 0
        is MultiSportStatsTransition -> 1
        else -> 0
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        when (holder) {
            /**
             * Standard stats item. We simply have to bind a new ticker coroutine to the holder.
             */
            is StatsItemViewHolder -> {
                val statsItem = item as MultiSportStatsItem
                // state is lateinit, so binding before submitStats has set it throws
                // UninitializedPropertyAccessException.
                val raceState = state

                with(holder.binding) {
                    (icon as ImageView).setImageResource(statsItem.sport.iconRes)
                    (label as TextView).text = formatQuantity(
                        statsItem.quantity,
                        holder.itemView.context,
                        true,
                        2,
                        24,
                    )

                    // Run the ticker only while the race is ongoing. For any other
                    // race state, simply set the stats text.

                    // Cancel any previous stats job to prevent interference
                    // See [onViewRecycled]
                    holder.job?.cancel()
                    // The old job is cancelled first. Otherwise a rebound holder would run two
                    // tickers that write different items into the same TextView.
                    holder.job = null

                    // Execute new stats job
                    when (raceState) {
                        RaceState.DURING -> {
                            // Kept on the holder so that a rebind or onViewRecycled can cancel it.
                            holder.job = launchRepeating(holder.lifecycleOwner, Lifecycle.State.RESUMED) {
                                runStatsTicker(
                                    holder = holder,
                                    item = statsItem,
                                )
                            }
                        }

                        else -> (value as TextView).text = statsItem.displayValue()
                    }
                }
            }

            /**
             * Transitions are the items inserted between every regular stats item.
             */
            is StatsTransitionViewHolder -> {
                val transition = item as MultiSportStatsTransition
                val raceState = state

                // Cancel any previous stats job to prevent interference
                // See [onViewRecycled]
                holder.job?.cancel()
                holder.job = null

                // Execute new stats job
                when (raceState) {
                    RaceState.DURING -> {
                        // Launched in the owner's lifecycleScope, so it ends with that lifecycle
                        // or when the job stored on the holder is cancelled.
                        holder.job = holder.lifecycleOwner.lifecycleScope.launch {
                            runStatsLaunch(
                                holder = holder,
                                transitionItem = transition,
                            )
                        }
                    }

                    else -> (holder.binding.value as TextView).text = transition.displayValue()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        /**
         * Preliminary stats item
         */
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(2131558699, parent, false)
            // Holds the id of the first lookup that fails, so the exception below names the view
            // that is absent from the inflated layout.
            var missingId = 2131362380
            val textView1 = ViewLookup.findChildById(2131362356, view) as TextView?
            if (textView1 != null) {
                val textView2 = ViewLookup.findChildById(2131362380, view) as TextView?
                if (textView2 != null) {
                    missingId = 2131362669
                    val imageView = ViewLookup.findChildById(2131362669, view) as ImageView?
                    if (imageView != null) {
                        val binding = StatusItemBinding(view as LinearLayoutCompat, textView1, textView2, imageView)

                        return StatsItemViewHolder(binding, lifecycleOwner)
                    }
                }
            } else {
                missingId = 2131362356
            }
            // Reached only when one of the three lookups returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        /**
         * Dynamic stats transition item
         */
        val view = LayoutInflater.from(parent.context).inflate(2131558700, parent, false)
        val textView = ViewLookup.findChildById(2131362380, view) as TextView?
        if (textView == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362380))
        }
        val binding = StatusItemTransitionBinding(10, view as LinearLayoutCompat, textView)

        return StatsTransitionViewHolder(binding, lifecycleOwner)
    }

    /**
     * Cancelling here keeps a loop from writing old values into a view that is being reused for
     * another position.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        // When a view needs to recycle, cleanup the job scope
        if (holder is StatsItemViewHolder) {
            holder.job?.cancel()
            holder.job = null
        } else if (holder is StatsTransitionViewHolder) {
            holder.job?.cancel()
            holder.job = null
        }
    }

    /**
     * Inserts a [MultiSportStatsTransition] between every two consecutive [MultiSportStatsItem]s
     * and submits the resulting list for the given race state.
     */
    fun submitStats(
        items: List<MultiSportStatsItem>,
        state: RaceState,
        runnable: Runnable?,
    ) {
        // Set before submitList, so holders bound for the new list use this state. Holders that
        // are not rebound keep the behaviour they had.
        this.state = state

        // Example: items A, B, C become A, T(A.end, B.start), B, T(B.end, C.start), C. The isEmpty
        // check adds the first item only once. With one item zipWithNext yields no pairs, so that
        // item is submitted alone; with none the submitted list is empty.
        val currentList = buildList<Any> {
            items.zipWithNext { previous, item ->
                if (isEmpty()) {
                    add(previous)
                }

                add(MultiSportStatsTransition(previous.end, item.start))

                add(item)
            }
            if (items.size == 1) add(items[0])
        }

        submitList(
            currentList,
            runnable,
        )
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback(6)
    }
}
