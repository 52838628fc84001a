package nu.veldezo.shared.data.model


/**
 * Where the next page of a paged list is; next is null on the last page.
 */
data class Pagination(
    val links: Links,
) {
    data class Links(
        val next: String?,
    )
}
