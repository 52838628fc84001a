package chat

/** The name this package gives the chat database's column converters; the same class as [chatstate.ChatStateConverters]. */
typealias ChatStateConverters = chatstate.ChatStateConverters
