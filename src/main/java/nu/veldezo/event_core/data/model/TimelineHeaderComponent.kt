package nu.veldezo.event_core.data.model


/**
 * One part of a timeline's header; type names how it is shown, for example "image" or "text".
 */
data class TimelineHeaderComponent(
    val type: String,
    val value: String,
)
