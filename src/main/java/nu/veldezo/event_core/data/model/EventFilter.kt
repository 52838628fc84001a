package nu.veldezo.event_core.data.model

/** The events list's filter, under the model package that the first-commit callers import. */
typealias EventFilter = app.event.ui.EventFilter
