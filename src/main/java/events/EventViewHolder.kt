package events

import android.os.Parcelable
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the events overview that scrolls its events sideways in [list]; its scroll position is
 * kept by the overview under the row's position ([e]) when an event is opened.
 */
class EventViewHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list) {

    /** The horizontal layout of the row's events. */
    val layoutManager = RowLayoutManager(list.context)

    init {
        list.layoutManager = layoutManager
    }

    /** The row's position in the overview (its binding adapter position). */
    fun e(): Int = bindingAdapterPosition

    /** The row's horizontal layout, with its saved state under the shrunk name the code calls. */
    class RowLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

        /** The scroll state to restore the row with (onSaveInstanceState). */
        fun m0(): Parcelable? = onSaveInstanceState()
    }
}
