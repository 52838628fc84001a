package app.chat.adapter

/**
 * Which list a chat message row is shown in: the conversation itself (CHAT) or the info feed
 * (INFO), which lays its rows out without the chat's side margin.
 */
enum class MessageAdapterType {
    CHAT,
    INFO,
}
