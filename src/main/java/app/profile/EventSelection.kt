package app.profile

import nu.veldezo.event_core.data.model.Event

/**
 * An event the signed-in user takes part in, with the team and the participant that the profile
 * links there (GlobalProfileFragment's event rows).
 */
data class EventSelection(val event: Event, val teamId: Long?, val participantId: Long?) {
    val eventId: Long get() = event.id
}
