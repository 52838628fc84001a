package response

import helpers.getOrNull
import network.ApiResponse

/** The data of a successful call, or null when the call failed. */
val <T> ApiResponse<T>.dataOrNull: T?
    get() = getOrNull()
