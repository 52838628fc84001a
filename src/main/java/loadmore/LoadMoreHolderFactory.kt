package loadmore

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import nu.veldezo.event_core.R
import paging.LoadMoreViewHolder

/** Creates the trailing row a paged list shows while its next page loads. */
object LoadMoreHolderFactory {
    @JvmStatic
    fun create(parent: ViewGroup): LoadMoreViewHolder =
        LoadMoreViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_update_load_more, parent, false) as FrameLayout)
}
