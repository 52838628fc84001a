package com.garvizo.close.channel.sdk

/**
 * Why a call of the Close Channel SDK failed, as reported to the app's onFailure callbacks.
 */
enum class CloseChannelError {
    /** The server could not be reached. */
    API_CALL_FAILED_SERVER_UNREACHABLE,

    /** The server did not accept the user the SDK is registered as. */
    API_CALL_FAILED_USER_NOT_VALID,

    /** The server did not accept the access code of the channel. */
    API_CALL_FAILED_ACCESS_CODE_NOT_VALID,

    /** The server answered with an error, or the answer could not be used. */
    API_CALL_FAILED_SERVER_ERROR,

    /** The failure happened inside the SDK, not on the server. */
    INTERNAL_SDK_ERROR,

    /** No show has the Close code given. */
    CLOSE_CODE_DOES_NOT_EXIST,

    /** The app user is in the channel of the Close code already. */
    CLOSE_CHANNEL_ALREADY_EXISTS,
}
