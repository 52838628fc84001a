package app.holders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R

/**
 * RecyclerView item decorator that applies an item spacing to the LEFT of every item.
 * The only exception is the first item, which doesn't get a spacing on the left.
 * In mode 3 the spacing is a dimension resource, split in half between the left and right
 * of the items.
 */
internal class SpacingItemDecoration(
    spacing: Int,
    private val mode: Int
) : RecyclerView.ItemDecoration() {

    /**
     * 4 and 6 use the smaller spacing; every other mode, including 0 and 1, uses the medium one.
     */
    constructor(recyclerView: RecyclerView, mode: Int) : this(
        spacing = recyclerView.resources.getDimensionPixelSize(
            when (mode) {
                1 -> R.dimen.spacing_medium
                4, 6 -> R.dimen.spacing_smaller
                else -> R.dimen.spacing_medium
            }
        ),
        mode = mode
    )

    /**
     * Pixel offset applied as-is by every mode except 3.
     */
    private val spacing: Int = spacing

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when (mode) {
            1 -> {
                // Uses != 0, so a view with NO_POSITION (-1) still gets spacing; the default
                // branch uses > 0 and gives it none.
                if (parent.getChildAdapterPosition(view) != 0) {
                    rect.left = spacing
                }
            }

            3 -> {
                // Integer division rounds odd values down, e.g. 15 gives 7 on each side.
                val halfSpacing =
                    (parent.context.resources.getDimensionPixelSize(spacing) / 2)
                // Falls back to oldPosition when the holder has no adapter position, e.g. while it
                // is being removed.
                val position = parent.getChildViewHolder(view).run { absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: oldPosition }
                // Index of the last item: it gets no right offset, just as item 0 gets no left
                // offset.
                val itemCount = state.itemCount - 1

                if (position > 0) {
                    rect.left = halfSpacing
                }
                if (position < itemCount) {
                    rect.right = halfSpacing
                }
            }

            else -> {
                if (parent.getChildAdapterPosition(view) > 0) {
                    rect.left = spacing
                }
            }
        }
    }
}
