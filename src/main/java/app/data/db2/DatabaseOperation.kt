package app.data.db2

import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.RankingFilter

/**
 * One write through [dao], run by call() in its own transaction: [kind] 8 stores [entity], a
 * ranking filter, replacing the one stored for the same ranking and event.
 */
class DatabaseOperation(private val dao: RankingFilterDaoImpl, private val kind: Int, private val entity: Any?) : Callable<Unit> {
    override fun call() {
        check(kind == 8) { "Unknown database operation $kind" }
        val database = dao.database
        database.beginTransaction()
        try {
            CacheInsertAdapter(database as J2.v_2, dao, 0).insert(entity as RankingFilter)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
