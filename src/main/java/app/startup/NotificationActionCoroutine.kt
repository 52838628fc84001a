package app.startup

import kotlinx.coroutines.CoroutineScope

/**
 * Handles a notification whose action is processed in place rather than by navigating: the
 * notification with [notificationId] is marked as read.
 */
class NotificationActionCoroutine(
    private val viewModel: StartupViewModel,
    private val notificationId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.notificationsRepository.markAsRead(notificationId)
    }
}
