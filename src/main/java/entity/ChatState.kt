package entity

import presence.ChatPresence
import presence.ChatPresenceState

/**
 * A chat's local state, a row of `local_chat_state`: the messages not downloaded and not read yet,
 * the tab open last and whether the app user is in the chat. [localChatStateId] is assigned on insert.
 */
data class ChatState(
    val localChatStateId: Long,
    val chatId: Long,
    val notDownloadedChatMessages: Long,
    val unreadChatMessages: Long,
    val unreadInfoMessages: Long,
    val lastOpenedTab: ChatPresence?,
    val chatPresenceState: ChatPresenceState?,
)
