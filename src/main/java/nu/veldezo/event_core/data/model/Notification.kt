package nu.veldezo.event_core.data.model


/**
 * A notification of an event; participant is set when it is about a followed participant.
 */
data class Notification(
    val id: Long,
    val message: String,
    val participant: Participant?,
)
