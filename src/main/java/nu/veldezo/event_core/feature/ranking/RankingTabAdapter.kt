/*
 * Shows each SelectableRanking item as a padded TextView tab labelled with its ranking's name, and
 * activates the tab at selectedPosition. A tap goes by adapter position to a FilterViewCallback
 * built over this adapter, and DIFF treats two tabs as the same when their ranking ids match.
 */
package nu.veldezo.event_core.feature.ranking

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.event.ui.SelectableRanking
import app.eventfilter.FilterViewCallback
import app.recycler.BaseListAdapter
import tabs.SelectableAdapter

/**
 * The rankings of the race as a strip of tabs, the selected one activated; a tap passes the tab's
 * position to [listener] and moves the selection there.
 */
class RankingTabAdapter(override val listener: (Int) -> Unit) : BaseListAdapter<Any, RecyclerView.ViewHolder>(DIFF), SelectableAdapter {

    /**
     * Starts at 0, so the first tab is activated. A row's activated state changes only when that
     * row is bound again.
     */
    override var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val tab = TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            setTextAppearance(android.R.style.TextAppearance_Medium)
        }
        val onClick = FilterViewCallback(14, this)
        return object : RecyclerView.ViewHolder(tab) {}.also { holder ->
            tab.setOnClickListener {
                // This is read at tap time because the holder is reused for other positions. It is
                // NO_POSITION while the row is being removed, and such taps are dropped.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as SelectableRanking
        (holder.itemView as TextView).text = item.ranking.name
        holder.itemView.isActivated = position == selectedPosition
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Any>() {
            // Both casts throw for any item that is not a SelectableRanking. The same id with
            // changed fields counts as the same tab, which is rebound rather than replaced.
            override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                (oldItem as SelectableRanking).ranking.id == (newItem as SelectableRanking).ranking.id

            @android.annotation.SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
