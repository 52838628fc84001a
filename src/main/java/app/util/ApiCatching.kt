package app.util

import network.ApiResponse
import request.safeApiCall

/**
 * Runs one API call and returns its outcome as an [ApiResponse] instead of throwing: SUCCESS with
 * the result, or ERROR with what went wrong. Cancellation is passed on.
 */
suspend fun <T> apiCatching(call: suspend () -> T): ApiResponse<T> = safeApiCall(call)
