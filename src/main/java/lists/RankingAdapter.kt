/*
 * Lists a race's rankings as plain TextView rows, with the selected one marked activated. A row's
 * click hands its adapter position to a FilterViewCallback built with kind 5 and this adapter.
 * Rows are diffed by ranking id, with equality of the whole SelectableRanking for contents, so a
 * change in selection alone rebinds the row.
 */
package lists

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.event.ui.SelectableRanking
import app.eventfilter.FilterViewCallback
import app.recycler.BaseListAdapter
import nu.veldezo.event_core.data.model.Ranking

/**
 * The rankings of a race, one row each, the selected one marked as activated; a click passes the
 * row's ranking to [callback].
 */
class RankingAdapter(val callback: (Ranking) -> Unit) :
    BaseListAdapter<SelectableRanking, RecyclerView.ViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            setTextAppearance(android.R.style.TextAppearance_Medium)
        }
        // One callback is made per view holder, over this adapter.
        val onClick = FilterViewCallback(5, this)
        return object : RecyclerView.ViewHolder(row) {}.also { holder ->
            row.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // NO_POSITION is skipped, so a click on a row being removed does nothing.
                if (position != RecyclerView.NO_POSITION) onClick(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every bind sets the name and the activated flag, false included, so a recycled row drops
        // the mark of the ranking it showed before.
        val item = getItem(position)
        (holder.itemView as TextView).text = item.ranking.name
        holder.itemView.isActivated = item.selected
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<SelectableRanking>() {
            // Identity is the ranking's id, not its selection, so moving the selection keeps both
            // rows in place.
            override fun areItemsTheSame(oldItem: SelectableRanking, newItem: SelectableRanking) =
                oldItem.ranking.id == newItem.ranking.id

            // The item's selected flag is part of equality, so a row whose selection flips is
            // bound again.
            override fun areContentsTheSame(oldItem: SelectableRanking, newItem: SelectableRanking) = oldItem == newItem
        }
    }
}
