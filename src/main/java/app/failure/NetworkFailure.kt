package app.failure

import app.api.ApiErrorCode

/**
 * The request did not get a usable answer from the server.
 */
open class NetworkFailure(val errorCode: ApiErrorCode? = null) : ChannelFailure()
