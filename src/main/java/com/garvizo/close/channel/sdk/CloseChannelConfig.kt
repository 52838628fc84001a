package com.garvizo.close.channel.sdk

/**
 * The SDK configuration read from res/raw/close_channel (JSON, property names as in the file):
 * the API address, the access token for it and the socket address, derived from the API address
 * when the file has none.
 */
class CloseChannelConfig(
    val api_base_url: String? = null,
    val api_access_token: String? = null,
    var socket_base_url: String? = null,
)
