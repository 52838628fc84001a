package app.tracking

import app.jalrinia.CameraUpdates
import app.event.refresh.FetchPassingsRequest

/**
 * Fetches the current list of passings.
 *
 * Executes a [FetchPassingsRequest] using [livePassingRepository] and passes
 * the response to [CameraUpdates.handleResponse].
 *
 * @param owner The [RaceDetailViewModel] used to access repository dependencies
 */
suspend fun fetchPassings(owner: RaceDetailViewModel) {
    // Fetches once, immediately. pollPassings sends the same request every 60 s.
    val result = CameraUpdates.callApi(FetchPassingsRequest(owner.livePassingRepository))
    CameraUpdates.handleResponse(result)
}
