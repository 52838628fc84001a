package content

import entity.Show

/**
 * A chat found by the chat lookup together with the show it belongs to.
 */
data class ChatShowPair(
    val chatInfo: ChatInfo,
    val show: Show,
) {
    /** What the lookup knows of the chat. */
    data class ChatInfo(
        val chat: Chat,
    )

    /** The stored chat, identified by its id. */
    data class Chat(
        val id: Long,
    )
}
