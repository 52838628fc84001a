package app.holders

import androidx.recyclerview.widget.RecyclerView

/**
 * A row that holds a nested list: its adapter saves and restores the nested list's scroll state
 * through this layout manager when the row is recycled and bound again. Only view holders take it.
 */
interface BindProfileSetupStepStyleBase : BindableViewHolder {
    fun layoutManager(): RecyclerView.LayoutManager

    override fun scrollLayoutManager(): RecyclerView.LayoutManager = layoutManager()

    override fun position(): Int = (this as RecyclerView.ViewHolder).bindingAdapterPosition
}
