package app.failure

/**
 * The request did not get a usable answer from the server.
 */
open class NetworkFailure : ChannelFailure()
