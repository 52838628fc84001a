package app.input

/** chat: a looked-up chat with its show (the pair that the channel controller opens). */
typealias ChatShowPair = content.ChatShowPair
