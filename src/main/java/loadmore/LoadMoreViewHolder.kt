package loadmore

/** The trailing row of a paged list (paging.LoadMoreViewHolder) under the package the participant list imports. */
typealias LoadMoreViewHolder = paging.LoadMoreViewHolder
