package com.garnoro.close.api.dto

import app.model.Chat
import app.model.Show

/**
 * The chat server's answer to a join: the chat joined and its show.
 */
data class JoinedChannelDto(
    val chat: Chat,
    val show: Show,
)
