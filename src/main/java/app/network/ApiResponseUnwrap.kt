package app.network

import network.ApiResponse
import nu.veldezo.shared.data.network.Status

/** The data of a successful call; null when the call failed or returned nothing. */
fun <T> ApiResponse<T>.unwrap(): T? = if (status == Status.SUCCESS) data else null
