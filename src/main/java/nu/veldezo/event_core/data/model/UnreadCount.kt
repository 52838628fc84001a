package nu.veldezo.event_core.data.model

/**
 * How many of the user's notifications are still unread.
 */
data class UnreadCount(
    val count: Int,
)
