package types

/**
 * Who a chat message comes from; stored by its name in the `origin` column of `chat_message`.
 */
enum class SenderType {
    APP_USER,
    CHAT,
    OTHER_USER,
    SHOW,
}
