package app.bridge

/**
 * The event's timeline configuration, handed to the start-up loader alongside the event
 * repository.
 */
class TimelineRepository
