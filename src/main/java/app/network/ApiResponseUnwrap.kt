package app.network

import network.ApiResponse
import nu.veldezo.shared.data.network.Status

/** The data of a successful call; null when the call failed or returned nothing. */
fun <T> ApiResponse<T>.unwrap(): T? = if (status == Status.SUCCESS) data else null

/** Unit when the call succeeded, null when it failed: for calls whose answer is not read. */
fun ApiResponse<*>.invokeUnit(): Unit? = if (status == Status.SUCCESS) Unit else null
