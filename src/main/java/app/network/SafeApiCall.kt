package app.network

import network.ApiResponse

/** [call] run as request.safeApiCall runs it: its result or its failure as an [ApiResponse]. */
suspend fun <T> safeApiCall(call: suspend () -> T): ApiResponse<T> = request.safeApiCall(call)
