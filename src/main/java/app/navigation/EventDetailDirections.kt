package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** Opens the detail sheet of the event [eventId] from any screen. */
data class EventDetailDirections(val eventId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_event_detail

    override val arguments: Bundle
        get() = Bundle().apply { putLong("eventId", eventId) }
}
