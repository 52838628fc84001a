package nu.veldezo.event_core.components

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.a_2
import kotlin.math.max

/**
 * Lays its items out in one horizontal row that scrolls sideways. Each item is [ratio] of the
 * list's inner width wide; when the items together with their [spacing] take less than the inner
 * width, they are widened to fill it. Example: ratio 0.5 on a 1000 px list shows two items at 500
 * px (the second only partly when there is spacing), and one item alone fills the 1000 px.
 */
class RatioLayoutManager(val context: Context, val ratio: Float) : a_2() {

    /** The total gap between the items, in pixels; the item decorations leave it. */
    var spacing: Int = 0
        set(value) {
            field = value
            requestLayout()
        }

    /** How far the row is scrolled, in pixels from its start. */
    private var scrollOffset = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally(): Boolean = true

    /** The width of one item: [ratio] of the inner width, or an equal share of it when that is more. */
    private fun itemWidth(): Int {
        val inner = width - paddingLeft - paddingRight
        if (itemCount == 0 || inner <= 0) return 0
        val share = (inner - spacing) / itemCount
        return max((inner * ratio).toInt(), share)
    }

    /** The width of all items with their decorations and the list's padding. */
    private var contentWidth = 0

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            scrollOffset = 0
            contentWidth = 0
            return
        }
        val itemWidth = itemWidth()
        var left = paddingLeft
        for (position in 0 until itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            view.layoutParams.width = itemWidth
            measureChildWithMargins(view, 0, 0)
            val decoratedWidth = getDecoratedMeasuredWidth(view)
            layoutDecoratedWithMargins(view, left, paddingTop, left + decoratedWidth, paddingTop + getDecoratedMeasuredHeight(view))
            left += decoratedWidth
        }
        contentWidth = left + paddingRight
        // A restored or earlier offset is kept as far as the new content allows.
        val offset = scrollOffset.coerceIn(0, maxOffset())
        scrollOffset = 0
        offsetChildrenHorizontal(-offset)
        scrollOffset = offset
    }

    private fun maxOffset(): Int = max(0, contentWidth - width)

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val target = (scrollOffset + dx).coerceIn(0, maxOffset())
        val consumed = target - scrollOffset
        offsetChildrenHorizontal(-consumed)
        scrollOffset = target
        return consumed
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int = scrollOffset

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int = contentWidth

    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int = width

    override fun onSaveInstanceState(): Parcelable = Bundle().apply { putInt(KEY_OFFSET, scrollOffset) }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            scrollOffset = state.getInt(KEY_OFFSET, 0)
            requestLayout()
        }
    }

    private companion object {
        const val KEY_OFFSET = "scroll_offset"
    }
}
