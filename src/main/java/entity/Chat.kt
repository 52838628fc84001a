package entity

/**
 * One row of `chat`: a chat of a show, its admin, the unread count, its members and invited users
 * and phone numbers, and its public id.
 */
data class Chat(
    val id: Long,
    val showId: Long,
    val adminUserId: Long,
    val unreadMessages: Long,
    val userIds: List<Any?>?,
    val invitedUserIds: List<Any?>?,
    val invitedPhoneNumbers: List<String>,
    val publicId: String?,
)
