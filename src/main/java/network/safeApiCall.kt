package network

import kotlin.coroutines.cancellation.CancellationException
import nu.veldezo.shared.data.network.Status
import retrofit2.Response

/**
 * Runs one HTTP call and returns its outcome instead of throwing: SUCCESS with the response body,
 * or ERROR with the HTTP status and message of a rejected call, or the message of the exception
 * that ended it. Cancellation is passed on, so the calling coroutine still stops.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResponse<T> =
    try {
        val response = call()
        if (response.isSuccessful) {
            ApiResponse(Status.SUCCESS, response.body(), null)
        } else {
            ApiResponse(Status.ERROR, null, ApiResponse.Error(response.code(), response.message()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse(Status.ERROR, null, ApiResponse.Error(null, e.message))
    }
