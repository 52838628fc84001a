package app.sync2

import com.garnoro.close.persistence.CloseDatabase

/**
 * The shows stored in the chat database.
 */
class ShowRepository(val database: CloseDatabase) {
    /** The reads of this table that the chat screens observe. */
    val api: ShowQueries = ShowQueries(database)
}
