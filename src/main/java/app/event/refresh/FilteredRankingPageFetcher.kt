package app.event.refresh

import nu.veldezo.event_core.data.model.RankingPagedCollection

/**
 * Fetches a page of ranking [rankingId] (of race [raceId]) narrowed by the stored [filters] and,
 * when given, the name [query]: the page at [pageUrl] when given, else the first one.
 */
class FilteredRankingPageFetcher(
    val repository: RankingRepository,
    val raceId: Long,
    val rankingId: Long,
    val query: String?,
    val filters: Map<String, String>,
    val pageUrl: String?,
) : suspend () -> RankingPagedCollection {
    override suspend fun invoke(): RankingPagedCollection =
        if (pageUrl != null) repository.rankingApi.getRankingPage(pageUrl)
        else repository.rankingApi.getRanking(rankingId, if (query.isNullOrEmpty()) filters else filters + ("query" to query))
}
