package com.garnoro.close.api.facade

import app.chat.model.ChatMessage
import app.failure.ChannelFailure
import auth.ApiTokenHolder
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.converter.ChatMessageConverter
import com.garnoro.close.api.dto.NewChatMessageDto

/**
 * The chat API's message calls, reached through [closerApiClient], which the chat component sets
 * once the facade is made. The calls run in the background; the callbacks run on the main thread.
 */
class ChatMessageApiFacade {
    lateinit var closerApiClient: CloserApiClient

    /** The messages of chat [chatId], oldest first. */
    fun getChatMessages(chatId: Long, onSuccess: (List<ChatMessage>) -> Unit, onFailure: (ChannelFailure) -> Unit) {
        callChatServer(
            { ChatMessageConverter.convertDtoToModel(closerApiClient.closerApi.getChatMessages(ApiTokenHolder.token, chatId)) },
            onSuccess,
            onFailure,
        )
    }

    /** Sends [message] with [uuid] (and a [photo], a JPEG data URL) to chat [chatId]; reports it as the server stored it. */
    fun addChatMessage(chatId: Long, message: String, uuid: String, onSuccess: (ChatMessage) -> Unit, onFailure: (ChannelFailure) -> Unit, photo: String? = null) {
        callChatServer(
            {
                ChatMessageConverter.convertDtoToModel(
                    closerApiClient.closerApi.addChatMessage(ApiTokenHolder.token, chatId, NewChatMessageDto(uuid, message, photo))
                )
            },
            onSuccess,
            onFailure,
        )
    }
}
