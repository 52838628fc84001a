package app.error

/**
 * The error codes with which the chat server refuses a channel request.
 */
enum class ChannelErrorCode {
    /** The user the request was made for is not (or no longer) known to the server. */
    USER_NOT_VALID,

    /** The access code given to join a channel does not exist or has expired. */
    ACCESS_CODE_NOT_VALID,
}
