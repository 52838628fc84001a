package message

/**
 * The name this package gives a chat message; the same row as [app.chat.model.ChatMessage].
 */
typealias ChatMessage = app.chat.model.ChatMessage
