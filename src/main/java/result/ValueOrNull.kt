package result

import network.ApiResponse
import nu.veldezo.shared.data.network.Status

/**
 * The data of a successful response, or null when the call failed or returned nothing.
 */
fun <T> ApiResponse<T>.valueOrNull(): T? = if (status == Status.SUCCESS) data else null
