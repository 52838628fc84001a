package com.garnoro.close.api.facade

import app.failure.ChannelFailure
import auth.ApiTokenHolder
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.converter.PurchasedItemCollectionConverter
import relations.CollectionContent

/**
 * The chat API's purchased item collection calls, reached through [closerApiClient], which the chat component sets once
 * the facade is made.
 */
class PurchasedItemCollectionApiFacade {
    lateinit var closerApiClient: CloserApiClient

    /**
     * The purchased item collection that the message [uuid] carries, with its items. The call runs
     * in the background; the callbacks run on the main thread.
     */
    fun getPurchasedItemCollection(uuid: String, onSuccess: (CollectionContent) -> Unit, onFailure: (ChannelFailure) -> Unit) {
        callChatServer(
            { PurchasedItemCollectionConverter.convertDtoToModel(closerApiClient.closerApi.getPurchasedItemCollection(ApiTokenHolder.token, uuid)) },
            onSuccess,
            onFailure,
        )
    }
}
