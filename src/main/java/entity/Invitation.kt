package entity

/**
 * An invitation to a chat for a show, sent by another user, with the purchased items that came
 * with it.
 */
data class Invitation(
    val id: Long,
    val chatId: Long,
    val showId: Long,
    val invitedByUserId: Long,
    val purchasedItemCollectionUuid: String?,
)
