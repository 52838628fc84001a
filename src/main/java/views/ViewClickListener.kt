package views

import androidx.recyclerview.widget.RecyclerView

/**
 * Makes a tap on [holder]'s item view call [onClick] with the holder's current adapter position;
 * taps while the holder has no position (it is being removed) are ignored.
 */
fun setViewClickListener(holder: RecyclerView.ViewHolder, onClick: (Int) -> Unit) {
    holder.itemView.setOnClickListener {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) onClick(position)
    }
}
