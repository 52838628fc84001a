package chat

/**
 * The chat-side name of the chat message to shop product link; the same row as
 * [entity.ChatMessageShopProduct].
 */
typealias ChatMessageShopProduct = entity.ChatMessageShopProduct
