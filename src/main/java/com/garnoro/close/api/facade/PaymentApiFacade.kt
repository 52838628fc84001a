package com.garnoro.close.api.facade

import app.failure.ChannelFailure
import auth.ApiTokenHolder
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.dto.OrderDto
import com.garnoro.close.model.transfer.ShopProductForOrder

/**
 * The chat API's shop payments, reached through [closerApiClient], which the chat component sets
 * once the facade is made.
 */
class PaymentApiFacade {
    lateinit var closerApiClient: CloserApiClient

    /**
     * Removes the open order of the shop chat [chatId]; [onCleared] runs once it is gone. The call
     * runs in the background; the callbacks run on the main thread.
     */
    fun clearOpenOrder(chatId: Long, onCleared: () -> Unit, onFailure: (ChannelFailure) -> Unit) {
        callChatServer({ closerApiClient.closerApi.clearOpenOrder(ApiTokenHolder.token, chatId) }, { onCleared() }, onFailure)
    }

    /** Places [order] in its shop chat; reports the order as the server stored it. */
    fun placeOrder(order: ShopProductForOrder, onSuccess: (OrderDto) -> Unit, onFailure: (ChannelFailure) -> Unit) {
        callChatServer(
            { closerApiClient.closerApi.placeOrder(ApiTokenHolder.token, order.chatId, OrderDto.of(order)) },
            onSuccess,
            onFailure,
        )
    }
}
