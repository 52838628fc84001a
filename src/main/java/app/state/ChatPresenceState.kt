package app.state

/** chat: whether the app user is in a chat, as `local_chat_state` stores it. */
typealias ChatPresenceState = presence.ChatPresenceState
