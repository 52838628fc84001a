package app.event.refresh

/** plus: the timeline repository under the package the race view model imports it from. */
typealias TimelineRepository = repository.TimelineRepository
