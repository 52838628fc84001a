/*
 * Sends the event id through notificationsRepository as an EventIdSaveRequest, then checks the
 * response.
 */
package app.startup

import app.event.refresh.EventIdSaveRequest

internal suspend fun StartupViewModel.saveEventId(eventId: Long) {
    executeRequest(
        EventIdSaveRequest(
            notificationsRepository,
            eventId,
            null
        )
    ).checkResponse()
}
