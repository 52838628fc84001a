package paging

import android.widget.FrameLayout
import I2.y0_2

/**
 * The trailing row of a paged list while its next page loads; binding it is the list's cue to ask
 * for that page.
 */
class LoadMoreViewHolder(row: FrameLayout) : y0_2(row)
