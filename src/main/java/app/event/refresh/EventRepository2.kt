package app.event.refresh

/**
 * The name under which the event refresh steps reach the event repository.
 */
typealias EventRepository2 = EventRepository
