package app.api

import request.safeApiCall
import result.valueOrNull

/** The calling strategy of the API: a call's outcome is wrapped instead of thrown. */
object ApiResponse {

    /** Runs [call]; SUCCESS with its value, or ERROR with why it failed. */
    suspend fun <T> strategy(call: suspend () -> T): network.ApiResponse<T> = safeApiCall(call)

    /** The value of a successful [response], else null. */
    fun <T> getOrNull(response: network.ApiResponse<T>): T? = response.valueOrNull()
}
