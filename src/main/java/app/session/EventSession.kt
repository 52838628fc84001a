package app.session

import app.prefs.AppPreferences
import nu.veldezo.event_core.data.model.Event

/**
 * The event the app is showing. Selecting one also stores its id, so the next start opens it again.
 */
object EventSession {
    @Volatile
    var event: Event? = null
        private set

    fun selectEvent(event: Event) {
        this.event = event
        AppPreferences.setSelectedEventId(event.id)
    }
}
