package clicks

import androidx.recyclerview.widget.RecyclerView

/** Binds a list row's click to a callback that gets the row's adapter position. */
object ClickBinder {
    /** A click on [holder]'s row hands its current position to [onClick]; a row being removed is ignored. */
    @JvmStatic
    fun bindItemClick(holder: RecyclerView.ViewHolder, onClick: (Int) -> Unit) {
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onClick(position)
        }
    }
}
