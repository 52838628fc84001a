package paging

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import content.MessageContent
import gallery.loadMediaImage
import gallery.mediaImageKey

/**
 * The strip under a media pager with one entry per page: a thumbnail of the page's image ([attach]
 * kind 1) or a plain dot (any other kind). Tapping an entry asks for its page; [select] marks the
 * current page's entry and scrolls it into view.
 */
class PagingSelector(val activity: Activity, val context: Context) {
    private var strip: LinearLayout? = null
    private var scrollView: HorizontalScrollView? = null

    /** Fills [contentView] (a horizontal scroll view) with an entry per item of [items]. */
    fun attach(contentView: View, items: List<MessageContent>, onPageSelected: (Int) -> Unit, kind: Int) {
        val scroll = contentView as HorizontalScrollView
        val density = context.resources.displayMetrics.density
        val size = ((if (kind == 1) 56 else 8) * density).toInt()
        val margin = (4 * density).toInt()
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        items.forEachIndexed { index, item ->
            val entry = ImageView(context)
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(margin, margin, margin, margin)
            entry.layoutParams = params
            if (kind == 1) {
                entry.scaleType = ImageView.ScaleType.CENTER_CROP
                loadMediaImage(entry, mediaImageKey(item))
            } else {
                entry.setBackgroundColor(0xFFFFFFFF.toInt())
            }
            entry.setOnClickListener { onPageSelected(index) }
            row.addView(entry)
        }
        scroll.removeAllViews()
        scroll.addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        strip = row
        scrollView = scroll
    }

    /** Marks entry [position] as the current page; does nothing before [attach] or out of range. */
    fun select(position: Int) {
        val row = strip ?: return
        if (position !in 0 until row.childCount) return
        for (i in 0 until row.childCount) {
            row.getChildAt(i).alpha = if (i == position) 1f else 0.5f
        }
        val entry = row.getChildAt(position)
        scrollView?.post { scrollView?.smoothScrollTo(entry.left - entry.width, 0) }
    }
}
