package app.data

import app.util.apiCatching
import network.ApiResponse

/** The API call helpers of the settings jobs. */
object ApiResults {
    /** Runs [call] and returns its outcome (SUCCESS with its value, or ERROR) instead of throwing. */
    suspend fun <T> safeApiCall(call: suspend () -> T): ApiResponse<T> = apiCatching(call)
}
