package config

/** The event home's repository, under the name the events overview injects it. */
typealias TimelineRepository = repository.TimelineRepository
