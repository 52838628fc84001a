package app.model

/**
 * A chat as the chat service hands it to the channel SDK: its public id and the number of
 * messages not read yet.
 */
data class Chat(
    val id: String,
    val unreadCount: Long,
    /** The id of the chat's show. */
    val showId: String? = null,
)
