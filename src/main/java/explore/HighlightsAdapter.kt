/*
 * Shows events as large plain-text rows holding each event's name, and hands the tapped event on.
 * Rows are built in code with no layout, and list diffing comes from EventListAdapter.DIFF. The
 * current list is read through getItem, both when a row is bound and when it is clicked.
 */
package explore

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseListAdapter
import eventlist.EventListAdapter
import nu.veldezo.event_core.data.model.Event

/** The explore screen's highlights: the events going on, by name; a click passes the event to [onClick]. */
class HighlightsAdapter(private val onClick: (Event) -> Unit) :
    BaseListAdapter<Event, RecyclerView.ViewHolder>(EventListAdapter.DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val card = TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            setTextAppearance(android.R.style.TextAppearance_Large)
        }
        return object : RecyclerView.ViewHolder(card) {}.also { holder ->
            card.setOnClickListener {
                // The position is read at tap time rather than kept from creation, so a reused
                // holder reports the event it shows now. NO_POSITION, as while the row is being
                // removed, makes the tap do nothing.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(getItem(position))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position).name
    }
}
