package app.tracking

import app.jalrinia.CameraUpdates
import app.event.refresh.FetchRaceRequest

/**
 * Runs a [FetchRaceRequest] on [raceRepository].
 *
 * The result is passed to [CameraUpdates.handleResponse].
 *
 * @param owner The [RaceDetailViewModel] used to access [raceRepository]
 * @param delayMillis Value passed to the [FetchRaceRequest]
 */
suspend fun fetchDelayedRace(owner: RaceDetailViewModel, delayMillis: Long) {
    // delayMillis is only handed to FetchRaceRequest. This function itself does not wait.
    val result = CameraUpdates.callApi(FetchRaceRequest(owner.raceRepository, delayMillis))
    CameraUpdates.handleResponse(result)
}
