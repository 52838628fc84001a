/*
 * Pairs an event id with that event's settings as one value.
 */
package app.event.ui

import nu.veldezo.event_core.data.model.EventSettings

data class AnonymousSettings(val eventId: Long, val settings: EventSettings)
