package app.event.ui

/** The sport filter of an event search. */
typealias Sport = nu.veldezo.event_core.data.model.Sport
