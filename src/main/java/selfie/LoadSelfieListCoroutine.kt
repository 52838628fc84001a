/*
 * Loads selfies through the view model's repository and publishes the unwrapped result to
 * mutableRefresh. A null result leaves the current value untouched.
 */
package selfie

import app.jalrinia.CameraUpdates as ApiResults

suspend fun loadSelfieListCoroutine(viewModel: SelfieViewModel) {
    val selfieRepository = viewModel.selfieRepository
    val loadSelfies = selfieRepository.loadSelfies()
    val refresh = ApiResults.valueOrNull(loadSelfies)
    if (refresh != null) {
        viewModel.mutableRefresh.value = refresh
    }
}
