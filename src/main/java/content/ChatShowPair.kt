package content

import entity.ChatState
import entity.Show

/**
 * A chat found by the chat lookup together with the show it belongs to.
 */
data class ChatShowPair(
    val chatInfo: ChatInfo,
    val show: Show,
) {
    /** What the lookup knows of the chat: its row and, when stored, its local state. */
    data class ChatInfo(
        val chat: Chat,
        val state: ChatState? = null,
    )

    /** The stored chat, identified by its id; the other columns as far as the lookup read them. */
    data class Chat(
        val id: Long,
        val showId: Long = 0,
        val adminUserId: Long = 0,
        val unreadMessages: Long = 0,
        val userIds: List<String>? = null,
        val invitedUserIds: List<String>? = null,
        val invitedPhoneNumbers: List<String>? = null,
        val publicId: String? = null,
    )
}
