package nu.veldezo.event_core.data.model


/**
 * One update in an event's timeline.
 */
data class ListUpdate(
    val id: Long,
    val title: String,
    val contents: String?,
)
