package app.event.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** From the event detail sheet to taking part in the event [eventId]. */
data class EventDetailToEventParticipate(val eventId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_eventDetailBottomSheetFragment_to_eventParticipate

    override val arguments: Bundle
        get() = Bundle().apply { putLong("eventId", eventId) }
}
