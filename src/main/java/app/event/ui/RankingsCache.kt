/*
 * Holds one paged ranking collection together with its event id and ranking id.
 */
package app.event.ui

import nu.veldezo.event_core.data.model.RankingPagedCollection

data class RankingsCache(
    val eventId: Long,
    val rankingId: Long,
    val rankings: RankingPagedCollection,
)
