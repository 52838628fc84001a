package app.events.list

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseListAdapter
import eventlist.EventListAdapter
import nu.veldezo.event_core.data.model.Event

/** The filter map's row of event cards, each with the event's name; a click passes the event to [onEventClick]. */
class EventsAdapter(private val onEventClick: (Event) -> Unit) :
    BaseListAdapter<Event, RecyclerView.ViewHolder>(EventListAdapter.DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val card = TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            setTextAppearance(android.R.style.TextAppearance_Medium)
        }
        return object : RecyclerView.ViewHolder(card) {}.also { holder ->
            card.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onEventClick(getItem(position))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = getItem(position).name
    }
}
