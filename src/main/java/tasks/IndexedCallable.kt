package tasks

import app.data.db2.EventSettingsDao
import java.util.concurrent.Callable

/**
 * A DAO write chosen by [kind] on [target]. Kind 4 deletes the anonymous settings row of an
 * EventSettingsDao; any other kind is refused.
 */
class IndexedCallable(val kind: Int, val target: Any) : Callable<Any> {

    override fun call(): Any {
        when (kind) {
            4 -> {
                val dao = target as EventSettingsDao
                val statement = dao.deleteAdapter
                val database = dao.__db
                // Acquired before the transaction and released even if it fails; without
                // setTransactionSuccessful the delete is rolled back.
                val query = statement.acquire()
                try {
                    database.beginTransaction()
                    try {
                        query.execute()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    statement.release(query)
                }
                return Unit
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
