/*
 * Fetches the notifications page for the given id and appends its items to the list the view model
 * exposes. It also replaces the stored pagination. A null unwrapped response leaves both
 * untouched.
 */
package app.notifications

import nu.veldezo.shared.data.model.PagedCollection
import app.jalrinia.CameraUpdates

class NotificationsPageAppender(viewModel: NotificationsViewModel, id: String) {
    private val viewModel: NotificationsViewModel = viewModel
    private val id: String = id
    suspend fun append() {
        val result = CameraUpdates.unwrapResponse(CameraUpdates.apiCall { viewModel.notificationsRepository.loadNotifications(id) }) as PagedCollection<*>?
        if (result != null) {
            viewModel.pagination = result.pagination
            // A new list is built from the current value, or from empty when none is set yet, so
            // the previous list object is never mutated.
            val previous = viewModel.notifications.value as List<*>?
            viewModel.mutableNotifications.value = ArrayList<Any?>(previous ?: emptyList<Any?>()).also { list -> list.addAll(result.items) }
        }
    }
}
