package com.garnoro.close.api.facade

import app.failure.ChannelFailure
import auth.ApiTokenHolder
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.converter.ChatConverter
import com.garnoro.close.api.converter.ShowConverter
import entity.Chat
import entity.Show

/**
 * The chat API's chat calls, reached through [closerApiClient], which the chat component sets once
 * the facade is made. The calls run in the background; the callbacks run on the main thread.
 */
class ChatApiFacade {
    lateinit var closerApiClient: CloserApiClient

    /** The chats the app user has joined, each with its show. */
    fun getChats(onSuccess: (List<Pair<Chat, Show>>) -> Unit, onFailure: (ChannelFailure) -> Unit) {
        callChatServer(
            {
                val api = closerApiClient.closerApi
                ChatConverter.convertDtoToModel(api.getChats(ApiTokenHolder.token))
                    .map { it to ShowConverter.convertDtoToModel(api.getShow(ApiTokenHolder.token, it.showId)) }
            },
            onSuccess,
            onFailure,
        )
    }
}
