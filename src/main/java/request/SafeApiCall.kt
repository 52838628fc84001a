package request

import kotlin.coroutines.cancellation.CancellationException
import network.ApiResponse
import nu.veldezo.shared.data.network.Status

/**
 * Runs one API call and returns its outcome instead of throwing: SUCCESS with the result, or
 * ERROR with the HTTP status of a rejected call and the exception's message. Cancellation is passed on, so the calling coroutine still
 * stops.
 */
suspend fun <T> safeApiCall(call: suspend () -> T): ApiResponse<T> =
    try {
        ApiResponse(Status.SUCCESS, call(), null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: retrofit2.HttpException) {
        ApiResponse(Status.ERROR, null, ApiResponse.Error(e.code(), e.message))
    } catch (e: Exception) {
        ApiResponse(Status.ERROR, null, ApiResponse.Error(null, e.message))
    }
