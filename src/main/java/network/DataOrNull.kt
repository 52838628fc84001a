package network

import nu.veldezo.shared.data.network.Status

/** The data of a successful call; null for a failed one. */
fun <T> ApiResponse<T>.dataOrNull(): T? = if (status == Status.SUCCESS) data else null
