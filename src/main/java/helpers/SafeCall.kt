package helpers

import network.ApiResponse
import nu.veldezo.shared.data.network.Status
import request.safeApiCall

/**
 * Runs one API call and returns its outcome instead of throwing; a cancellation is passed on.
 */
suspend fun <T> safeCall(call: suspend () -> T): ApiResponse<T> = safeApiCall(call)

/** What a successful call returned, or null when it failed. */
fun <T> ApiResponse<T>.getOrNull(): T? = if (status == Status.SUCCESS) data else null
