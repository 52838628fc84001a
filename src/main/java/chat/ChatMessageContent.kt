package chat

/** The chat-side name of a chat message with what its row shows; the same class as [content.ChatMessageContent]. */
typealias ChatMessageContent = content.ChatMessageContent
