package dao

import java.util.concurrent.Callable

/**
 * Writes a list of forecasts through [dao]: kind 0 writes daily forecasts to `weather_day`,
 * kind 1 writes hourly forecasts to `weather_hourly`.
 */
class WeatherListInsertCallable(val dao: WeatherDao, val entities: List<*>, val kind: Int) : Callable<Unit> {

    override fun call() = dao.db.runInTransaction(Runnable {
        when (kind) {
            0 -> dao.tables.weatherAlertDao.o(entities)
            1 -> dao.tables.weatherDao.o(entities)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    })
}
