package app.tracking

import app.feature.compose.MultiLambda
import app.startup2.PassingUploader

/** The passing uploader that stops the live track: the view model's third one. */
val GpsTrackingViewModel.stateFlow: PassingUploader
    get() = passingUploaderC

/**
 * Sends the stop passing for the profile's participant and stops its live track; a rejected stop
 * is handed to [onError].
 */
suspend fun PassingUploader.stopTracking(onError: MultiLambda) {
    uploadPassingAndStop { error -> onError(error) }
}
