/*
 * Adds spacing around sponsor cards and reads the column count live from the holder's layout
 * manager.
 */
package ui.cards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SponsorSpacingDecoration(
    val adapter: NestedListHolder,
    val spacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val spanCount = adapter.layoutManager.spanCount
        val position = parent.getChildViewHolder(view).let {
            // Falls back to layoutPosition while the adapter position is NO_POSITION (-1).
            if (it.absoluteAdapterPosition == -1) it.layoutPosition else it.absoluteAdapterPosition
        }

        if (spanCount > 1) {
            // In two columns, even positions get right = spacing/2 and odd ones get left =
            // spacing/2, so spacing 16 gives an 8+8 gap between columns.
            if (position % spanCount == 0) outRect.right = spacing / 2
            else outRect.left = spacing / 2
        }

        outRect.bottom = spacing
    }
}
