package chatconverter

import presence.ChatPresence

/** The converters of a chat's local state as `local_chat_state` stores it. */
class ChatStateConverters(val kind: Int) {
    /** chat: the tab stored as [index] (as [toChatPresence]). */
    fun toChatTab(index: Int?): ChatPresence? = toChatPresence(index)

    companion object {
        /** The tab stored as [index]; null for null or an index no tab has. */
        @JvmStatic
        fun toChatPresence(index: Int?): ChatPresence? = index?.let { ChatPresence.values().getOrNull(it) }

        /** The index [tab] is stored as. */
        @JvmStatic
        fun fromChatPresence(tab: ChatPresence?): Int? = tab?.ordinal
    }
}
