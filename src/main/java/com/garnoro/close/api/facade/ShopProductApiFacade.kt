package com.garnoro.close.api.facade

import app.failure.ChannelFailure
import auth.ApiTokenHolder
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.converter.ShopProductConverter
import model.ShopProductFull

/**
 * The chat API's shop products, reached through [closerApiClient], which the chat component sets
 * once the facade is made.
 */
class ShopProductApiFacade {
    lateinit var closerApiClient: CloserApiClient

    /**
     * The shop product [uuid] with its properties. The call runs in the background; the callbacks
     * run on the main thread.
     */
    fun getShopProduct(uuid: String, onSuccess: (ShopProductFull) -> Unit, onFailure: (ChannelFailure) -> Unit) {
        callChatServer(
            { ShopProductConverter.convertDtoToModel(closerApiClient.closerApi.getShopProduct(ApiTokenHolder.token, uuid)) },
            onSuccess,
            onFailure,
        )
    }
}
