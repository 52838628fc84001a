/*
 * The delete goes through CameraUpdates.apiCall, and a non-null unwrapped value counts as success.
 */
package selfie.action

import kotlinx.coroutines.CoroutineScope
import app.jalrinia.CameraUpdates
import network.ApiResponse
import selfies.SelfieDeleteCall
import app.event.refresh.SelfieRepository

// Deletes the selfie and signals the view model when the call succeeded.
class SelfieDeleteCoroutine(
    private val viewModel: SelfieActionViewModel,
    private val selfieId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository: SelfieRepository = viewModel.repository
        val response = CameraUpdates.apiCall(SelfieDeleteCall(repository, selfieId, null))
        // When the value is null, nothing is posted, so this class only ever sends true on
        // mutableDeletedEvent.
        if (CameraUpdates.valueOrNull(response as ApiResponse<*>) != null) {
            viewModel.mutableDeletedEvent.l(true)
        }
    }
}
