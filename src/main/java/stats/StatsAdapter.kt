package stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import formatting.formatDuration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import stats.ui.StatsItemViewHolder
import stats.ui.StatsTransitionViewHolder

/**
 * The stats row of the participant detail: each sport with its icon and time (`-` while the
 * sport has none), a connector between every two sports. The list is dropped when [lifecycleOwner]
 * is destroyed, since the adapter may outlive the views that showed it.
 */
class StatsAdapter(lifecycleOwner: LifecycleOwner) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ITEM_CALLBACK) {

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                submitList(null)
            }
        })
    }

    /** Shows [stats] in order, with a connector between every two of them. */
    fun setData(stats: List<MultiSportStatsItem>) {
        submitList(
            buildList {
                stats.forEachIndexed { index, item ->
                    if (index > 0) add(Transition(index))
                    add(item)
                }
            },
        )
    }

    override fun getItemViewType(position: Int): Int = if (getItem(position) is Transition) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            StatsTransitionViewHolder(inflater.inflate(R.layout.list_item_stats_transition, parent, false))
        } else {
            StatsItemViewHolder(inflater.inflate(R.layout.list_item_stats, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is StatsItemViewHolder) return
        val item = getItem(position) as MultiSportStatsItem
        holder.icon.setImageResource(item.sport.iconRes)
        holder.icon.contentDescription = holder.itemView.context.getString(item.sport.nameRes)
        holder.value.text = item.duration?.formatDuration(false) ?: "-"
    }

    /** The connector before the sport at [index] of the stats. */
    private data class Transition(val index: Int)

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                if (oldItem is MultiSportStatsItem && newItem is MultiSportStatsItem) {
                    oldItem.sport == newItem.sport
                } else {
                    oldItem == newItem
                }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
