package com.garvizo.close.channel.sdk

import entity.Show

/**
 * One channel in the list the SDK returns: the chat's id and the show it belongs to.
 */
data class CloseChannelInfo(
    val chatId: Long,
    val show: Show,
)
