package com.garnoro.close.api.facade

import com.garnoro.close.api.CloserApiClient

/**
 * The chat API's show calls, reached through [closerApiClient], which the chat component sets once
 * the facade is made.
 */
class ShowApiFacade {
    lateinit var closerApiClient: CloserApiClient
}
