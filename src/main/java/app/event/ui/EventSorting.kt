package app.event.ui

/** The name of a field an event search is sorted by, as the API takes it. */
typealias EventSorting = String
