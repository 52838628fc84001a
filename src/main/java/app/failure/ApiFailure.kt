package app.failure

import app.error.ChannelErrorCode

/**
 * The server answered, but refused the request; [code] says why, or is null for a code the app
 * does not know.
 */
class ApiFailure(val code: ChannelErrorCode?) : ChannelFailure()
