package app.sync2

/**
 * The chat module's service for shows, handed to the channel service.
 */
class ShowService(val showRepository: ShowRepository)
