package app.event.refresh

/** livemap: the live map's passing repository, under the name its view model uses. */
typealias LivePassingRepository = PassingRepository
