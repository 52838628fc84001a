package app.event

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile

/** The day the event starts: its date_from. */
val Event.startDate get() = date

/** The name that the feedback mail gives the user: the profile's full name. */
fun Profile.displayName(): String = fullName
