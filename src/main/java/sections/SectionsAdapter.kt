/*
 * Lists each sport with its number of events as plain text rows built in code, not inflated from a
 * layout. The diff callback matches rows by sport, so a new list keeps each sport's row and
 * rebinds it in place rather than replacing it.
 */
package sections

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseListAdapter
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount

/**
 * The explore screen's sections: one row per sport with its number of events; a click passes the
 * sport to [onClick].
 */
class SectionsAdapter(private val onClick: (Sport) -> Unit) :
    BaseListAdapter<SportCount, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Padding and drawable gap are raw pixels, not density-scaled.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            setTextAppearance(android.R.style.TextAppearance_Medium)
            compoundDrawablePadding = 24
        }
        // The listener is set once per holder and reads the position only when clicked, so it
        // follows moved rows.
        return object : RecyclerView.ViewHolder(row) {}.also { holder ->
            row.setOnClickListener {
                val position = holder.bindingAdapterPosition
                // NO_POSITION while the row is being removed or awaits layout; such a click is
                // ignored.
                if (position != RecyclerView.NO_POSITION) onClick(getItem(position).key)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val row = holder.itemView as TextView
        val context = row.context
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.key.iconRes, 0, 0, 0)
        // Two lines: the labelled sport name, then the plural count, e.g. 1 picks the singular
        // form.
        row.text = context.getString(R.string.sport_count_label, context.getString(item.key.nameRes)) + "\n" +
            context.resources.getQuantityString(R.plurals.events_count, item.count, item.count)
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<SportCount>() {
            // Rows count as the same sport when their keys match.
            override fun areItemsTheSame(oldItem: SportCount, newItem: SportCount) = oldItem.key == newItem.key

            override fun areContentsTheSame(oldItem: SportCount, newItem: SportCount) = oldItem == newItem
        }
    }
}
