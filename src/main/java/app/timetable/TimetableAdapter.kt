/*
 * Binds timetable items into ProgramAdapter's ViewHolder, so the timetable reuses the program
 * list's row views. The view type is ignored, so every row gets the same layout.
 */
package app.timetable

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.data.model.TimetableItem
import program.ProgramAdapter

/** Rows of the timetable: each item's time, title and description, in the program's row layout. */
class TimetableAdapter(diffCallback: DiffUtil.ItemCallback<TimetableItem>) :
    ListAdapter<TimetableItem, ProgramAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProgramAdapter.ViewHolder(parent)

    override fun onBindViewHolder(holder: ProgramAdapter.ViewHolder, position: Int) {
        val item = getItem(position)
        // Formats a 24-hour clock time; for example, 9:05 pm shows as 21:05.
        holder.time.text = item.time.format(TIME)
        holder.title.text = item.title
        holder.description.text = item.description
        // Visibility is set on every bind, so a recycled row that had a description loses it when
        // the new item's description is null or empty.
        holder.description.isVisible = !item.description.isNullOrEmpty()
    }

    companion object {
        private val TIME = DateTimeFormatter.ofPattern("HH:mm")

        /**
         * Refers to ProgramAdapter's diff rule, so both lists judge item changes the same way.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<TimetableItem> = ProgramAdapter.DIFF_CALLBACK
    }
}
