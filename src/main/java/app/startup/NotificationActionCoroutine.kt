package app.startup

import kotlinx.coroutines.CoroutineScope

/**
 * The launch block of a notification whose action is processed in place rather than by
 * navigating: [LoadParticipantJob] looks the participant [participantId] up, and the main screen
 * then shows it.
 */
class NotificationActionCoroutine(
    private val viewModel: StartupViewModel,
    private val participantId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadParticipantJob(viewModel, participantId).run()
    }
}
