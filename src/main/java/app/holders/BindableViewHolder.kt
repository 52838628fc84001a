package app.holders

import androidx.recyclerview.widget.RecyclerView

/**
 * A row that holds a nested scrolling list; its adapter saves the nested list's scroll state under
 * [position] when the row is recycled.
 */
interface BindableViewHolder {
    fun position(): Int
    fun scrollLayoutManager(): RecyclerView.LayoutManager
}
