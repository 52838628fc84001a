package hb

/** The chat models under the names the chat API's converters use. */
typealias Chat = entity.Chat
typealias ChatMessage = app.chat.model.ChatMessage
typealias EventTypeTranslation = entity.EventTypeTranslation
typealias Show = entity.Show
