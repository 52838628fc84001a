package network

import nu.veldezo.shared.data.network.Status

/**
 * The outcome of one API call: [Status.SUCCESS] with the [data] the call returned, or
 * [Status.ERROR] with the [error] that ended it.
 */
data class ApiResponse<out T>(
    val status: Status,
    val data: T?,
    val error: Error?,
) {
    /** The body of a successful call; the same as [data]. */
    val body: T?
        get() = data

    /** Why a call failed: the HTTP status when the server answered with one, and the message. */
    data class Error(
        override val code: Int?,
        override val message: String?,
    ) : nu.veldezo.shared.data.model.NetworkError(code, message)
}
