package app.handler

import app.failure.ChannelFailure

/**
 * Receives the failure of a chat SDK request.
 */
fun interface ErrorHandler {
    fun onError(failure: ChannelFailure)
}
