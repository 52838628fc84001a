package app.time

/** The clock the race replay is handed: the system's. */
typealias Clock = java.time.Clock
