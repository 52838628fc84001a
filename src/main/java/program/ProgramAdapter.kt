/*
 * Shows timetable items as tappable rows. ListAdapter diffs each list handed to it with
 * DIFF_CALLBACK and calls the two overrides: onCreateViewHolder inflates item_program and keeps
 * its three text views, and onBindViewHolder fills them from the item at that position and wires
 * the tap to onClick.
 */
package program

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.TimetableItem

/** Rows of a program or timetable: each item's time, title and description; [onClick] gets a tapped item. */
class ProgramAdapter(
    val fragment: Fragment,
    val onClick: (TimetableItem) -> Unit,
) : ListAdapter<TimetableItem, ProgramAdapter.ViewHolder>(DIFF_CALLBACK) {

    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_program, parent, false)) {
        val time: TextView = itemView.findViewById(R.id.program_time)
        val title: TextView = itemView.findViewById(R.id.program_title)
        val description: TextView = itemView.findViewById(R.id.program_description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.time.text = item.time.format(TIME)
        holder.title.text = item.title
        holder.description.text = item.description
        // The description row is hidden when the text is null or empty, so items without one take
        // less height.
        holder.description.isVisible = !item.description.isNullOrEmpty()
        // The listener is set again on every bind, so a reused row reports the item it shows now,
        // not the one it was first bound to.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    companion object {
        /**
         * 24-hour clock with leading zeros: 9:05 in the morning shows as 09:05, and 2:30 in the
         * afternoon as 14:30.
         */
        private val TIME = DateTimeFormatter.ofPattern("HH:mm")

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TimetableItem>() {
            // Items with the same time and title are matched as the same row. A changed
            // description then updates that row in place rather than removing and inserting it.
            override fun areItemsTheSame(old: TimetableItem, new: TimetableItem) = old.time == new.time && old.title == new.title

            // Once matched, a row is redrawn only when the items are not equal by equals.
            override fun areContentsTheSame(old: TimetableItem, new: TimetableItem) = old == new
        }
    }
}
