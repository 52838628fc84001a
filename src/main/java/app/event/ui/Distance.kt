package app.event.ui

/** A race distance in kilometres, as the event filter offers it. */
typealias Distance = Int
