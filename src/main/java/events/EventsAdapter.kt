/*
 * Shows the explore screen's events as text rows, each holding the event's name and, if it has
 * one, its date. Rows are matched between list updates by EventListAdapter's diff callback, so a
 * row is kept for the same event id and redrawn when the event changed.
 */
package events

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseListAdapter
import eventlist.EventListAdapter
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Event

/**
 * The explore screen's events, each with its name and its date in the language of [fragment]'s
 * resources; a click passes the event to [onClick].
 */
class EventsAdapter(
    private val fragment: Fragment,
    private val onClick: (Event) -> Unit,
) : BaseListAdapter<Event, RecyclerView.ViewHolder>(EventListAdapter.DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            setTextAppearance(android.R.style.TextAppearance_Medium)
        }
        return object : RecyclerView.ViewHolder(row) {}.also { holder ->
            row.setOnClickListener {
                // The position is read at click time, not when the holder is made, because a
                // holder is reused for other rows; a click during removal (NO_POSITION) is
                // ignored.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(getItem(position))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = getItem(position)
        // The date follows the first locale of the fragment's configuration, not the JVM default.
        val locale = fragment.resources.configuration.locales[0]
        // A null date is dropped by listOfNotNull, leaving only the name.
        val date = event.date?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale))
        (holder.itemView as TextView).text = listOfNotNull(event.name, date).joinToString("\n")
    }
}
