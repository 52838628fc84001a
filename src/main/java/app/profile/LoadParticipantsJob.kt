/*
 * Fetches participants through the repository and publishes them to the view model's participants;
 * when the call yields no value, the previous list stays.
 */
package app.profile

import app.coroutine2.CoroutineLauncher
import app.event.refresh.ParticipantsCall

internal class LoadParticipantsJob(
    private val viewModel: ProfileViewModel,
) {

    suspend fun run() {
        val result = CoroutineLauncher.safeCall(ParticipantsCall(viewModel.profileRepository, null))
        CoroutineLauncher.valueOrNull(result)?.let { viewModel.mutableParticipants.value = it }
    }
}
