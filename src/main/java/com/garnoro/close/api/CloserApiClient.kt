package com.garnoro.close.api

import com.garvizo.close.channel.sdk.CloseChannelConfig

/**
 * The chat server's API built once from the channel configuration: its base URL and the SDK's
 * access token.
 */
class CloserApiClient(config: CloseChannelConfig) {
    val closerApi: CloserApi = CloserApiCreator.createApi(config.api_base_url, config.api_access_token)
}
