package common

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import paging.LoadMoreViewHolder

object UiUtils {
    /** The trailing row of a paged list in [parent]: a spinner while the next page loads. */
    fun loadMoreViewHolder(parent: ViewGroup) = LoadMoreViewHolder(FrameLayout(parent.context).apply { addView(ProgressBar(context)) })
}
