package entity

/**
 * Links a chat message to a shop product it offers (table `chat_message_x_shop_product`).
 */
data class ChatMessageShopProduct(
    val chatMessageUuid: String?,
    val shopProductUuid: String?,
)
