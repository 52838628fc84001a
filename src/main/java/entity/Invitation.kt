package entity

/**
 * An invitation to a chat for a show, sent by another user, with the purchased items that came
 * with it.
 */
data class Invitation(
    val id: Int,
    val chatId: Int,
    val showId: Int,
    val invitedByUserId: Int,
    val purchasedItemCollectionUuid: String?,
)
