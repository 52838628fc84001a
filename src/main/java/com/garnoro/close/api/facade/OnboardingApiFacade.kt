package com.garnoro.close.api.facade

import app.failure.ChannelFailure
import app.model.Chat
import app.model.Show

/**
 * The chat API's onboarding endpoints, held by the onboarding services: joining a channel with
 * its Close code and leaving it again.
 */
interface OnboardingApiFacade {
    /** Joins the channel with [closeCode]; reports the joined chat and its show. */
    fun joinChannel(
        closeCode: String,
        onSuccess: (Chat, Show) -> Unit,
        onFailure: (ChannelFailure) -> Unit,
    )

    /** Leaves the channel with [channelId] (the chat's public id or the Close code). */
    fun leaveChannel(
        channelId: String,
        onSuccess: () -> Unit,
        onFailure: (ChannelFailure) -> Unit,
    )
}
