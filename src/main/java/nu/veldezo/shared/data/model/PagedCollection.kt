package nu.veldezo.shared.data.model

/**
 * One page of a paged list: the items on it, and where it lies among the pages.
 */
data class PagedCollection<T>(
    val items: List<T>,
    val pagination: Pagination?,
) {
    /** The items on this page, as the API names them. */
    val data: List<T> get() = items

    /** Where this page lies among the pages, as the API's meta names it. */
    val meta: Pagination? get() = pagination
}
