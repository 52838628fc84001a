package display

/**
 * How a chat row lays out its message bubble: the app user's own (right), another user's (left),
 * the show's (left, in the show's colours) or the chat's own message.
 */
enum class MessageDisplayType {
    APP_USER,
    OTHER_USER,
    SHOW,
    CHAT,
}
