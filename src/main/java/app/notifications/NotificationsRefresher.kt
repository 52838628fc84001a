/*
 * Refreshes notifications in a fixed order: wait for the session, load the first page to reset
 * pagination, refresh events, then reload the view model.
 */
package app.notifications

import nu.veldezo.shared.data.model.PagedCollection
import app.jalrinia.CameraUpdates

class NotificationsRefresher(viewModel: NotificationsViewModel) {
    private val viewModel: NotificationsViewModel = viewModel
    suspend fun refresh() {
        val vm: NotificationsViewModel = viewModel
        vm.awaitSession()
        // Only the pagination of the first page is kept here, and it stays unchanged when the
        // response unwraps to null.
        val firstPage = CameraUpdates.unwrapResponse(CameraUpdates.apiCall { vm.notificationsRepository.loadFirstPage() }) as PagedCollection<*>?
        if (firstPage != null) {
            vm.pagination = firstPage.pagination
        }
        CameraUpdates.unwrapResponse(CameraUpdates.apiCall { vm.notificationsRepository.refreshEvents() })
        vm.reload()
    }
}
