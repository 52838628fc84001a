package dao

import androidx.room.RoomDatabase
import app.data.db2.WeatherConverters
import db.support.TypeConverters
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * The weather tables (`weather_day`, `weather_hourly`, `weather_alerts`, `current_weather`).
 * Rows are written through the insert adapters of [tables]; stored enum names and dates are
 * turned back into values here.
 */
class WeatherDao(val db: RoomDatabase) {
    /** The insert adapters and enum conversions of the weather tables. */
    val tables = WeatherConverters(db)

    /** The database the weather queries run on. */
    val database: RoomDatabase get() = db

    /** The shared converters for date columns. */
    val lazyHelper: TypeConverters get() = tables.lazyHelper

    fun converters(): TypeConverters = tables.lazyHelper

    /** Exact constant names only; any other text throws IllegalArgumentException. */
    fun conditionFromString(value: String): WeatherCondition = WeatherConverters.stringToCondition(tables, value)

    /** Exact constant names only; any other text throws IllegalArgumentException. */
    fun alertSeverityFromString(value: String): WeatherAlertSeverity =
        WeatherConverters.stringToAlertSeverity(tables, value)
}
