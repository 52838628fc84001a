package ui

import androidx.recyclerview.widget.RecyclerView

/**
 * Makes a tap on this holder's item view call [listener] with the holder's current adapter
 * position; taps while the holder has no position (it is being removed) are ignored.
 */
fun RecyclerView.ViewHolder.setViewClickListener(listener: (Any?) -> Any?) {
    itemView.isClickable = true
    itemView.setOnClickListener {
        val position = bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) listener(position)
    }
}
