package app.event.refresh

import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * Fetches the ranking page at [url] (a next or previous address from a page's pagination, which
 * already holds the page's query and filters); [extra] query parameters, when given, are added.
 */
class RankingPageFetcher(
    val repository: RankingRepository,
    val url: String,
    val extra: Map<String, String>?,
) : suspend () -> RankingPagedCollection {
    override suspend fun invoke(): RankingPagedCollection = repository.rankingApi.getRankingPage(
        if (extra.isNullOrEmpty()) url
        else url + (if ('?' in url) "&" else "?") + extra.entries.joinToString("&") { "${it.key}=${java.net.URLEncoder.encode(it.value, "UTF-8")}" },
    )
}
