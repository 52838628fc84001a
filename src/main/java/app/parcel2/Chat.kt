package app.parcel2

/** chat: a row of the `chat` table, as the chat lookup reads it. */
typealias Chat = content.ChatShowPair.Chat

/** chat: a row of `local_chat_state`. */
typealias LocalChatState = entity.ChatState
