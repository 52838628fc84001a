package app.dispatch

/** chat: a stored chat with its local state, as the chat lookup (`loadChatCoroutine`) reads it. */
typealias ChatWithState = content.ChatShowPair.ChatInfo
