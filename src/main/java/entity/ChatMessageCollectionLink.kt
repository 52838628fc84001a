package entity

/**
 * Links a chat message to the purchased-item collection it shows (table
 * `chat_message_x_purchased_item_collection`).
 */
data class ChatMessageCollectionLink(
    val chatMessageUuid: String?,
    val purchasedItemCollectionUuid: String?,
)
