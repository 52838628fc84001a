package extensions

import androidx.recyclerview.widget.RecyclerView

/** A tap on the row gives [onClick] the row's position in its adapter. */
fun RecyclerView.ViewHolder.setItemClickListener(onClick: (Int) -> Unit) {
    itemView.setOnClickListener { onClick(bindingAdapterPosition) }
}
