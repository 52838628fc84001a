/*
 * After y_2.k(500), sends a SponsorRefresh for participantId through CameraUpdates.apiCall and
 * unwraps the ApiResponse. Any unwrapped result is discarded.
 */
package app.participant

import app.jalrinia.CameraUpdates
import app.event.refresh.SponsorRefresh
import app.network.ApiResponse
import app.coroutine2.w_2
import app.coroutine2.y_2

suspend fun SyncRaceDataCoroutine(
    viewModel: ParticipantDetailViewModel,
    participantId: Long,
) {
    y_2.k(500)
    CameraUpdates.unwrapResponse(
        CameraUpdates.apiCall(
            SponsorRefresh(
                participantId,
                null,
                viewModel.participantsRepository
            )
        ) as ApiResponse
    )
}
