package network

import nu.veldezo.shared.data.network.Status

/** The data of a successful call; null when the call failed. */
fun <T> ApiResponse<T>.handle(): T? = if (status == Status.SUCCESS) data else null
