/*
 * Passes true to eventFlow.l when getProfile returns null, and to shareFlow.l otherwise.
 */
package app.participant

import app.coroutine2.w_2

suspend fun ProfileCheckCoroutine(viewModel: ParticipantDetailViewModel) {
    val profile = viewModel.profileRepository.getProfile()
    if (profile == null) {
        viewModel.eventFlow.l(true)
    } else {
        viewModel.shareFlow.l(true)
    }
}
