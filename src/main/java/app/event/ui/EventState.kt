package app.event.ui

/** The state an event search filters on: still to come, going on or over. */
typealias EventState = nu.veldezo.event_core.data.model.RaceState
