package scrolling

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a list smoothly until its target item sits at the start of the list: at the top for
 * [orientation] RecyclerView.VERTICAL (1), at the left for RecyclerView.HORIZONTAL (0).
 */
class TopSmoothScroller(context: Context, private val orientation: Int) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int =
        if (orientation == RecyclerView.VERTICAL) SNAP_TO_START else super.getVerticalSnapPreference()

    override fun getHorizontalSnapPreference(): Int =
        if (orientation == RecyclerView.HORIZONTAL) SNAP_TO_START else super.getHorizontalSnapPreference()
}
