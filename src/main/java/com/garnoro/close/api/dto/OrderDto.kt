package com.garnoro.close.api.dto

import com.garnoro.close.model.transfer.ShopProductForOrder

/** An order of a shop chat as the chat server takes and returns it. */
data class OrderDto(
    val id: String? = null,
    val chatId: Long,
    val shopMessageId: String?,
    val productId: String?,
    val quantity: Int,
    val status: String? = null,
) {
    companion object {
        fun of(order: ShopProductForOrder) =
            OrderDto(chatId = order.chatId, shopMessageId = order.shopId, productId = order.productId, quantity = order.quantity)
    }
}
