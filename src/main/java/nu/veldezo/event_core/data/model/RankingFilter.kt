package nu.veldezo.event_core.data.model


/**
 * A filter chosen for one ranking of one event; parameters are the query parameters it adds to
 * the ranking request.
 */
data class RankingFilter(
    val rankingId: Long,
    val eventId: Long,
    val name: String,
    val parameters: Map<String, String>,
)
