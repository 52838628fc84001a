package app.events.list

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseListAdapter
import eventlist.EventListAdapter
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event

/**
 * Rows of events, each with the event's name; a click passes the event to [onEventClick]. The
 * filter map's row of event cards uses the name alone; the events list, the search and the saved
 * events add a share button ([onShareClick]), a delete button where [onDeleteClick] is given, and
 * a header message above the rows ([setHeaderMessage]). Compact rows have less padding.
 */
class EventsAdapter private constructor(
    private val onEventClick: (Event) -> Unit,
    private val compact: Boolean,
    private val onDeleteClick: ((Event) -> Unit)?,
    private val onShareClick: ((Event) -> Unit)?,
) : BaseListAdapter<Event, RecyclerView.ViewHolder>(EventListAdapter.DIFF) {

    /** The filter map's event cards. */
    constructor(onEventClick: (Event) -> Unit) : this(onEventClick, false, null, null)

    /** Event rows that open ([callback]), delete ([deleteCallback], none when null) and share ([shareCallback]). */
    constructor(
        compact: Boolean,
        callback: (Event) -> Unit,
        deleteCallback: ((Event) -> Unit)?,
        shareCallback: (Event) -> Unit,
    ) : this(callback, compact, deleteCallback, shareCallback)

    /** The message shown above the rows, a string resource; null shows none. */
    private var headerMessage: Int? = null

    private val headerCount: Int
        get() = if (headerMessage == null) 0 else 1

    /** Shows [events] as the rows. */
    fun refresh(events: List<Event>?) {
        submitList(events) { notifyDataSetChanged() }
    }

    /** Shows the string resource [message] above the rows; null removes it. */
    fun setHeaderMessage(message: Int?) {
        headerMessage = message
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = super.getItemCount() + headerCount

    override fun getItemViewType(position: Int): Int = if (position < headerCount) TYPE_HEADER else TYPE_EVENT

    override fun getItem(position: Int): Event = super.getItem(position - headerCount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val padding = if (compact) 16 else 24
        val name = TextView(parent.context).apply {
            setPadding(32, padding, 32, padding)
            setTextAppearance(android.R.style.TextAppearance_Medium)
        }
        if (viewType == TYPE_HEADER || onShareClick == null) {
            return object : RecyclerView.ViewHolder(name) {}.also { holder ->
                if (viewType == TYPE_EVENT) name.setOnClickListener { holder.onEvent(onEventClick) }
            }
        }
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        val holder = object : RecyclerView.ViewHolder(row) {}
        row.setOnClickListener { holder.onEvent(onEventClick) }
        row.addView(ImageButton(parent.context).apply {
            id = R.id.share
            setImageResource(android.R.drawable.ic_menu_share)
            contentDescription = parent.context.getString(R.string.events_share)
            setOnClickListener { holder.onEvent(onShareClick) }
        })
        onDeleteClick?.let { onDelete ->
            row.addView(ImageButton(parent.context).apply {
                id = R.id.delete
                setImageResource(android.R.drawable.ic_menu_delete)
                contentDescription = parent.context.getString(R.string.events_delete)
                setOnClickListener { holder.onEvent(onDelete) }
            })
        }
        return holder
    }

    private fun RecyclerView.ViewHolder.onEvent(action: (Event) -> Unit) {
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) action(getItem(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = if (position < headerCount) holder.itemView.context.getString(headerMessage!!) else getItem(position).name
        val view = holder.itemView
        ((if (view is LinearLayout) view.getChildAt(0) else view) as TextView).text = text
    }

    private companion object {
        const val TYPE_EVENT = 0
        const val TYPE_HEADER = 1
    }
}
