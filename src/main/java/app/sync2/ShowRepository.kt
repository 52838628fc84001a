package app.sync2

import Id.survey.ShowDao

/**
 * The shows stored in the chat database.
 */
class ShowRepository(val dao: ShowDao) {
    /** The reads of this table that the chat screens observe. */
    val api: ShowQueries = ShowQueries(dao)

    /** Stores [show] as the chat API sent it, replacing the stored row. Blocks. */
    fun save(show: entity.Show) = dao.insertShow(show)
}
