package selfie.action

import kotlinx.coroutines.CoroutineScope
import network.ApiCalls
import results.ApiResult
import selfies.SelfieDeleteCall
import selfies.SelfieRepository

// Deletes the selfie and signals the view model when the call succeeded.
class SelfieDeleteCoroutine(
    private val viewModel: SelfieActionViewModel,
    private val selfieId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository: SelfieRepository = viewModel.repository
        val response = ApiCalls.safeCall(SelfieDeleteCall(repository, selfieId, null))
        // Only a non-null result counts as success. On failure no event is posted.
        if (ApiCalls.valueOrNull(response as ApiResult<*>) != null) {
            viewModel.mutableDeletedEvent.l(true)
        }
    }
}
