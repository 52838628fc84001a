package app.sync2

/**
 * The chat module's service for shows, handed to the channel service.
 */
class ShowService(val showRepository: ShowRepository) {
    /** chat: the show table's DAO, as the chat lookup reaches it. */
    val showDao get() = showRepository.dao
}
