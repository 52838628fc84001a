package app.event.detail

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.Participant

/**
 * The event detail's list of the participants the user follows in the event, one name a row.
 * [jobs] holds the work the rows started, which the sheet cancels when its view goes.
 */
class EventDetailItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val jobs = ArrayList<Job>()

    private var items: List<*> = emptyList<Any>()

    /** Shows [items] in place of the rows shown so far. */
    fun submitItems(items: List<*>) {
        this.items = items
        @Suppress("NotifyDataSetChanged")
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 12, 0, 12) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text =
            if (item is Participant) "${item.firstName} ${item.lastName}" else item.toString()
    }
}
