/*
 * Fetches an event from the API, saves it, and returns it.
 */
package app.event.refresh

import nu.veldezo.event_core.data.model.Event

@Suppress("NOTHING_TO_INLINE")
inline suspend fun EventRepository.loadEvent(eventId: Long): Event {
    return eventApi.getEvent(eventId).also { saveEvent(it) }
}
