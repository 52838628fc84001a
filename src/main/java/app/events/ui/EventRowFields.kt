package app.events.ui

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport

/*
 * What an event row shows of an event, under the names the event rows read.
 */

/** The row's banner: the event's image. */
internal val Event.bannerUrl: String?
    get() = imageUrl

/** Whether the event is going on now. */
internal val Event.isLive: Boolean
    get() = state == RaceState.DURING

/** Where the event takes place: its city. */
internal val Event.location: String?
    get() = city

/** The event's sports. */
internal val Event.sports: List<Sport>
    get() = allSports

/** The keys of the event's known sports, comma separated; empty when it has none. */
internal fun Event.sportNames(): String =
    allSports.filter { it != Sport.UNKNOWN }.joinToString(", ") { it.key }
