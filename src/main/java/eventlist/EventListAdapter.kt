package eventlist

import android.os.Parcelable
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseListAdapter
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nu.veldezo.event_core.data.model.Event

/**
 * The events of the filter map's sheet, one row each with the event's name, date and city; a
 * click passes the event to [onEventClick]. With [expandOnClick] a click also opens the sheet
 * ([onExpand]); a click on the only row listed (the picked event) closes it again ([onCollapse]).
 */
class EventListAdapter(
    private val expandOnClick: Boolean,
    val onEventClick: (Event) -> Unit,
    private val onExpand: () -> Unit,
    private val onCollapse: () -> Unit,
) : BaseListAdapter<Event, RecyclerView.ViewHolder>(DIFF) {

    /** The saved scroll states of rows that scroll sideways, by row position. */
    val scrollStates = HashMap<Int, Parcelable?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context).apply {
            setPadding(32, 24, 32, 24)
            setTextAppearance(android.R.style.TextAppearance_Medium)
        }
        return object : RecyclerView.ViewHolder(row) {}.also { holder ->
            row.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val event = getItem(position)
                if (expandOnClick) {
                    if (itemCount == 1) onCollapse() else onExpand()
                }
                onEventClick(event)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val event = getItem(position)
        val date = event.date?.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        (holder.itemView as TextView).text = listOfNotNull(event.name, date, event.city).joinToString("\n")
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<Event>() {
            override fun areItemsTheSame(oldItem: Event, newItem: Event) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Event, newItem: Event) = oldItem == newItem
        }
    }
}
