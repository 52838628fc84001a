package nu.veldezo.event_core.data.model

import nu.veldezo.shared.data.model.Pagination

/**
 * One page of a ranking: the participants in ranking order, and the pagination to load the next
 * page, absent on the last one.
 */
data class RankingPagedCollection(
    val items: List<Participant>,
    val pagination: Pagination?,
)
