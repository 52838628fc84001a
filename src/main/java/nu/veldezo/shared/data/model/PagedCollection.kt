package nu.veldezo.shared.data.model

/**
 * One page of a paged list: the items on it, and where it lies among the pages.
 */
data class PagedCollection<T>(
    val items: List<T>,
    val pagination: Pagination?,
)
