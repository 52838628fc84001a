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

    /** settings: runs [call] and wraps its outcome (the edit profile's avatar upload). */
    suspend fun <T> safeApiCall(call: suspend () -> T): ApiResponse<T> = request.safeApiCall(call)

    /** settings: the data of a profile call's [response] when it succeeded, else null. */
    @JvmName("profileOrNull")
    fun dataOrNull(response: ApiResponse<nu.veldezo.event_core.data.model.Profile>): nu.veldezo.event_core.data.model.Profile? = response.successValue()

    /** accounts: the data of [response] when the call succeeded, else null (the registration's user token). */
    fun dataOrNull(response: ApiResponse<Any?>): Any? = response.successValue()

    // livemap: the calls of the live map's view model (RaceDetailViewModel and its coroutines)

    /** Runs the API request [request] and gives its answer. */
    suspend fun <T> callApi(request: suspend () -> ApiResponse<T>): ApiResponse<T> = request()

    /** The same as [callApi], under the name the route loading calls. */
    suspend fun <T> executeRequest(request: suspend () -> ApiResponse<T>): ApiResponse<T> = request()

    /** The data of a request's answer; a failed one is logged and gives null. */
    fun <T> handleResponse(response: ApiResponse<T>): T? {
        if (response.error != null) logging.AppLogger.error("API call failed: ${response.error}")
        return response.data
    }

    /** The same as [handleResponse], under the name the route loading calls. */
    fun <T> handleResult(response: ApiResponse<T>): T? = handleResponse(response)

    /** The camera move that centres the map on [position]. */
    fun newLatLng(position: com.google.android.gms.maps.model.LatLng): com.google.android.gms.maps.CameraUpdate =
        com.google.android.gms.maps.CameraUpdateFactory.newLatLng(position)
}
