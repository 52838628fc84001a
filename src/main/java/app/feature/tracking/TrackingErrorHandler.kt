package app.feature.tracking

import network.ApiResponse

/** Receives the error of a tracking call that the server rejected. */
fun interface TrackingErrorHandler {
    operator fun invoke(error: ApiResponse.Error)
}
