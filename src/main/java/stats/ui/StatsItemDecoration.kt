package stats.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import recycler.ItemOffsetDecoration
import recycler.RecyclerState

/**
 * Gives [StatsTransitionViewHolder] items a negative horizontal offset, so they overlap
 * their neighbours while using a wrap_content width.
 */
class StatsItemDecoration : ItemOffsetDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerState,
    ) {
        // Determine the desired item offset (measured in px)
        val statsOffset = view.resources.getDimensionPixelSize(R.dimen.stats_offset) * 2

        // Get the view holder for the current view
        val viewHolder = parent.getChildViewHolder(view)

        // If it's a transition item, calculate the difference between the measured width and the designated size
        if (viewHolder is StatsTransitionViewHolder) {
            // measure(0, 0) passes UNSPECIFIED in both dimensions, which gives the wrap_content
            // width before layout has run.
            view.measure(0, 0)
            // Example: measuredWidth 200px and statsOffset 40px give -80px on each side, so the
            // item takes 40px of row width and overlaps its neighbours.
            outRect.right = -(view.measuredWidth - statsOffset) / 2
            outRect.left = outRect.right
        }
    }
}
