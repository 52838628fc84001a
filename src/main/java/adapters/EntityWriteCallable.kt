package adapters

import app.data.db2.EventSettingsDao
import java.util.concurrent.Callable

/**
 * Writes [entity] through [dao] in its own transaction; kind 4 stores the anonymous settings row.
 * The transaction is committed only if the insert returns normally.
 */
class EntityWriteCallable(val dao: EventSettingsDao, val kind: Int, val entity: Any?) : Callable<Unit> {
    override fun call() {
        check(kind == 4) { "Unknown write kind $kind" }
        val database = dao.__db
        database.beginTransaction()
        try {
            dao.__insertAdapterOfEventSettings.insert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
