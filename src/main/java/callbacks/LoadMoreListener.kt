package callbacks

/**
 * Asks for the next page of a paged list; the adapter calls [onLoadMore] when its trailing loading
 * row is bound.
 */
class LoadMoreListener(private val loadMore: () -> Unit) {

    /** Asks for the next page. */
    fun onLoadMore() {
        loadMore()
    }
}
