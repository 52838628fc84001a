/*
 * Fetches the event page for the race currently held in EventState.
 */
package app.event.refresh

import event.state.EventState

suspend fun EventRepository2.fetchPage() = eventApi.getForRace(EventState.raceId)
