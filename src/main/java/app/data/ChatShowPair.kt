package app.data

/** A stored chat with its show, under the name the channel's callback invoker uses. */
typealias ChatShowPair = content.ChatShowPair
