package requests

import timber.log.Timber

/** Takes the outcome of a refresh call: its value, or null when the call failed (the failure is logged). */
fun <T> handleResponse(result: Result<T>): T? =
    result.onFailure { Timber.w(it, "Request failed") }.getOrNull()
