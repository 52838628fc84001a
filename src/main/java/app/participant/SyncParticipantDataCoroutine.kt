/*
 * After y_2.k(500), sends a TimetableSaveContinuation for participantId through
 * CameraUpdates.apiCall, casts the result to ApiResponse, and unwraps it. A non-ApiResponse result
 * throws ClassCastException.
 */
package app.participant

import app.jalrinia.CameraUpdates
import app.event.refresh.TimetableSaveContinuation
import app.network.ApiResponse
import app.coroutine2.w_2
import app.coroutine2.y_2

suspend fun SyncParticipantDataCoroutine(
    viewModel: ParticipantDetailViewModel,
    participantId: Long,
) {
    y_2.k(500)
    CameraUpdates.unwrapResponse(
        CameraUpdates.apiCall(
            TimetableSaveContinuation(
                participantId,
                null,
                viewModel.participantsRepository
            )
        ) as ApiResponse
    )
}
