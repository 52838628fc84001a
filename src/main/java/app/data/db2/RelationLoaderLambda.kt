package app.data.db2

import java.util.concurrent.Callable

/**
 * An event-table write of [dao] for event [eventId], chosen by [kind]: kind 0 deletes the stored
 * event (the DAO's shared "DELETE FROM event WHERE id=?"), used once the event is gone from the
 * server.
 */
class RelationLoaderLambda(val kind: Int, val eventId: Long, val dao: OverlayDao2) : Callable<Unit> {
    override fun call() {
        require(kind == 0) { "Unknown kind $kind" }
        val database = dao.database
        val shared = dao.cleanupStatement
        val statement = shared.acquire()
        try {
            statement.bindLong(1, eventId)
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            shared.release(statement)
        }
    }
}
