package relation

import model.ShopProductFull

import chat.ChatMessageShopProduct

/**
 * A chat message's link to a shop product together with the products stored under that uuid
 * (normally one; empty when the product is not stored).
 */
class ChatMessageWithShopProduct {
    lateinit var chatMessage: ChatMessageShopProduct
    var products: List<ShopProductFull>? = null
}
