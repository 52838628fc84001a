package types

/**
 * Who a chat message comes from; stored by its name in the `origin` column of `chat_message`.
 */
enum class SenderType {
    CURRENT_USER,
    OTHER_USER,
    SHOW,
    SYSTEM,
}
