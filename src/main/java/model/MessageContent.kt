package model

/** The name this package gives a row of a chat's message list; the same class as [content.MessageContent]. */
typealias MessageContent = content.MessageContent
