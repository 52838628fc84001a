package nu.veldezo.shared.data.model

import com.squareup.moshi.Json


/**
 * Where the next page of a paged list is (next is null on the last page), and the number of this
 * page and of the last one, and how many items all pages hold.
 */
data class Pagination(
    val links: Links,
    @Json(name = "current_page") val page: Int? = null,
    @Json(name = "total_pages") val lastPage: Int? = null,
    /** How many items all pages hold together; null when the API does not say. */
    val total: Int? = null,
) {
    /** Whether the pages hold any item. */
    fun isNotEmpty(): Boolean = (total ?: 0) > 0

    data class Links(
        val next: String?,
        /** Where the page before this one is; null on the first page. */
        val previous: String? = null,
    )
}
