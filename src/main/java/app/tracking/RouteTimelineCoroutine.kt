/*
 * Requests the route and timelines of the race in EventState through the view model's race
 * repository, then passes the response to CameraUpdates.handleResult.
 */
package app.tracking

import app.jalrinia.CameraUpdates
import app.event.refresh.RaceListRequest
import event.state.EventState

internal class RouteTimelineCoroutine(
    private val viewModel: RaceDetailViewModel,
) {
    suspend fun run() {
        val raceId = EventState.getRaceId()
        val repository = viewModel.raceRepository
        val response = CameraUpdates.executeRequest(
            RaceListRequest(repository, raceId, "route,timelines", true, null),
        )
        CameraUpdates.handleResult(response)
    }
}
