package app.feature.compose

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A row swiped left or right goes to [onSwiped] with the direction and its position; [onRestore]
 * then redraws the list, so the row stays until its data changes.
 */
class SwipeCallback(
    private val onSwiped: (RecyclerView.ViewHolder, Int, Int) -> Unit,
    private val onRestore: () -> Unit,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwiped(viewHolder, direction, viewHolder.bindingAdapterPosition)
        onRestore()
    }
}
