package app.event.refresh

import nu.veldezo.event_core.data.model.Event

class EventFetchContinuation(event: Event, repository: EventRepository2) {
    public val event: Event = event
    val repository: EventRepository2 = repository

    // The event's flag decides which of the two fetch calls is used
    suspend operator fun invoke(): Event =
        if (event.isLive) {
            // Live events use fetchLiveEvent; both calls take only the id.
            repository.fetchLiveEvent(event.id)
        } else {
            repository.fetchEvent(event.id) ?: event
        }
}
