package dao

import java.util.concurrent.Callable

/**
 * Writes weather rows through [dao] in one transaction: kind 22 writes the list of
 * alerts in [entity] to `weather_alerts`, kind 21 writes the single current weather row.
 */
class WeatherInsertCallable(val dao: WeatherDao, val kind: Int, val entity: Any) : Callable<Unit> {

    override fun call() = dao.db.runInTransaction(Runnable {
        when (kind) {
            22 -> dao.tables.overlayDao.o(entity as List<*>)
            21 -> dao.tables.trackDao.insert(entity)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    })
}
