package app.jalrinia

import network.ApiResponse
import request.safeApiCall
import result.valueOrNull as successValue

/**
 * Helpers around the API calls of the repositories.
 */
object CameraUpdates {

    /**
     * Runs [call] and wraps its outcome: the value on success, the error when the call fails.
     */
    suspend fun <T> apiCall(call: suspend () -> T): ApiResponse<T> = safeApiCall(call)

    /**
     * The data of [response], or null when the call failed or returned nothing.
     */
    fun <T> unwrapResponse(response: ApiResponse<T>): T? = response.data

    /**
     * The data of [response] when the call succeeded, else null.
     */
    fun <T> valueOrNull(response: ApiResponse<T>): T? = response.successValue()

    /** accounts: the data of [response] when the call succeeded, else null (the registration's user token). */
    fun dataOrNull(response: ApiResponse<Any?>): Any? = response.successValue()
}
