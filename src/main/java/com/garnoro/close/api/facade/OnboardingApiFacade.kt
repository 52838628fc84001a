package com.garnoro.close.api.facade

import app.failure.ChannelFailure
import app.model.Chat
import app.model.Show
import auth.ApiTokenHolder
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.dto.JoinChannelDto

/**
 * The chat API's onboarding endpoints, held by the onboarding services: joining a channel with
 * its Close code and leaving it again, as the app user whose API token is held. The calls run in
 * the background; the callbacks run on the main thread.
 */
class OnboardingApiFacade {
    lateinit var closerApiClient: CloserApiClient

    /** Joins the channel with [closeCode]; reports the joined chat and its show. */
    fun joinChannel(
        closeCode: String,
        onSuccess: (Chat, Show) -> Unit,
        onFailure: (ChannelFailure) -> Unit,
    ) {
        callChatServer(
            { closerApiClient.closerApi.joinChannel(ApiTokenHolder.token, JoinChannelDto(closeCode)) },
            { joined -> onSuccess(joined.chat, joined.show) },
            onFailure,
        )
    }

    /** Leaves the channel with [channelId] (the chat's public id or the Close code). */
    fun leaveChannel(
        channelId: String,
        onSuccess: () -> Unit,
        onFailure: (ChannelFailure) -> Unit,
    ) {
        callChatServer({ closerApiClient.closerApi.leaveChannel(ApiTokenHolder.token, channelId) }, { onSuccess() }, onFailure)
    }
}
