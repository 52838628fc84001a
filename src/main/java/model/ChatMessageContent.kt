package model

/** The name this package gives a stored message's row; the same class as [content.ChatMessageContent]. */
typealias ChatMessageContent = content.ChatMessageContent
