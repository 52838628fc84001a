package network

/**
 * Runs [call] and returns its outcome instead of throwing, as [request.safeApiCall] does.
 */
suspend fun <T> executeRequest(call: suspend () -> T): ApiResponse<T> = request.safeApiCall(call)
