package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import nu.veldezo.shared.data.model.Pagination

/**
 * One page of a ranking: the participants in ranking order, and the pagination to load the next
 * page, absent on the last one.
 */
data class RankingPagedCollection(
    val items: List<Participant>,
    val pagination: Pagination?,
    /** Where the user's own participant is ranked: the address of the page that holds it. */
    @Json(name = "ranking_meta") val meta: Meta? = null,
) {
    data class Meta(@Json(name = "linked_participant_link") val linkedParticipantLink: String? = null)
}
