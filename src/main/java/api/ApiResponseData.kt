package api

import network.ApiResponse
import nu.veldezo.shared.data.network.Status

/** The data of a successful call; null when the call failed. */
fun <T> ApiResponse<T>.dataOrNull(): T? = if (status == Status.SUCCESS) data else null
