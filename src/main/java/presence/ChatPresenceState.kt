package presence

/** Whether the app user is in a chat: joined, or removed from it; stored by name. */
enum class ChatPresenceState { JOINED, REMOVED }
