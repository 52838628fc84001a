package com.garnoro.close.api.dto

/**
 * The request to join a channel with its Close code.
 */
data class JoinChannelDto(
    val closeCode: String,
)
