package app.sync2

import Id.survey.ShowDao

/**
 * The shows stored in the chat database.
 */
class ShowRepository(dao: ShowDao) {
    /** The reads of this table that the chat screens observe. */
    val api: ShowQueries = ShowQueries(dao)
}
