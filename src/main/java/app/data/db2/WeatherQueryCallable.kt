/*
 * Runs one prepared Room query against the database held by a WeatherDao and turns the rows into
 * weather model objects, with queryType choosing both the columns that are read and the shape of
 * the result. Every branch follows the same order: get a cursor from d_2.F with the dao's database
 * and the query, resolve every needed index through g_2.o, read the rows, then close the cursor
 * and release the query. Condition and severity text is turned into typed values by the dao, and
 * date text goes through dao.lazyHelper.toZonedDateTime. The query is released at the end of call,
 * so a second call on the same instance would run against a query that was already released.
 */
package app.data.db2

import androidx.room.RoomSQLiteQuery
import androidx.camera.core.impl.utils.executor.g_2
import app.event.ui.CurrentWeather
import app.event.ui.DailyForecast
import app.event.ui.DailyWeather
import app.event.ui.WeatherAlert2
import com.bumptech.glide.d_2
import dao.WeatherDao
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import java.time.ZonedDateTime
import java.util.concurrent.Callable

/**
 * Holds three things that call depends on: the dao, which supplies the database, the string
 * converters and lazyHelper; one prepared query, which call consumes and releases; and a selector
 * for the branch. The object does no work until call runs and has no state of its own, so its
 * result depends only on what the query returns at that moment.
 */
class WeatherQueryCallable(
    val dao: WeatherDao,
    val query: RoomSQLiteQuery,
    val queryType: Int    // 0 = currentWeather
                          // 1 = dailyForecasts
                          // 2 = hourlyForecasts
                          // 3 = alerts
) : Callable<Any?> {

    /**
     * The result type depends on queryType, so callers must cast by the value they passed. 0 gives
     * CurrentWeather or null, 1 gives List<DailyForecast>, 2 gives List<DailyWeather>, 3 gives
     * List<WeatherAlert2>, 4 gives DailyForecast or null, and 5, 6, 7 and every other value,
     * negatives included, give Boolean. In every branch the finally block closes the cursor and
     * calls query.release(), whether the read returns a value, finds no rows or throws partway through.
     */
    override fun call(): Any? { when (queryType) {


        // Builds at most one CurrentWeather. Only the first row is read, so when the query matches
        // several rows the rest are ignored, and the cursor is still closed in finally.
        0 -> { // currentWeather
            // obj and the local query point to the same objects as the properties. The local query
            // shadows the property, so the release in finally acts on the query that was passed to
            // the constructor.
            val obj = dao
            val query = query
            val currentWeatherCursor = d_2.F(obj.database, query, false)
            try {
                // All eighteen indexes are resolved before moveToFirst. That means this work
                // happens even when the cursor is empty and the branch returns null.
                val indexId = g_2.o(currentWeatherCursor, "id")
                val indexConditionCode = g_2.o(currentWeatherCursor, "conditionCode")
                val indexDaylight = g_2.o(currentWeatherCursor, "daylight")
                val indexHumidity = g_2.o(currentWeatherCursor, "humidity")
                val indexName = g_2.o(currentWeatherCursor, "name")
                val indexPrecipitationIntensity =
                    g_2.o(currentWeatherCursor, "precipitationIntensity")
                val indexPressure = g_2.o(currentWeatherCursor, "pressure")
                val indexPressureTrend = g_2.o(currentWeatherCursor, "pressureTrend")
                val indexTemperature = g_2.o(currentWeatherCursor, "temperature")
                val indexTemperatureApparent =
                    g_2.o(currentWeatherCursor, "temperatureApparent")
                val indexTemperatureDewPoint =
                    g_2.o(currentWeatherCursor, "temperatureDewPoint")
                val indexUvIndex = g_2.o(currentWeatherCursor, "uvIndex")
                val indexVisibility = g_2.o(currentWeatherCursor, "visibility")
                val indexWindDirection = g_2.o(currentWeatherCursor, "windDirection")
                val indexWindGust = g_2.o(currentWeatherCursor, "windGust")
                val indexWindSpeed = g_2.o(currentWeatherCursor, "windSpeed")
                val indexLastUpdatedTimestamp =
                    g_2.o(currentWeatherCursor, "lastUpdatedTimestamp")
                val indexSelectedEventId = g_2.o(currentWeatherCursor, "selectedEventId")
                // moveToFirst returns false when there are no rows, which is how the null result
                // for this branch comes about.
                return if (currentWeatherCursor.moveToFirst()) {
                    val id = currentWeatherCursor.getString(indexId)
                    val _tempconditionCode = currentWeatherCursor.getString(indexConditionCode)
                    // The stored condition text is mapped to the model's condition type by the
                    // dao. The text in this column must therefore be a form that
                    // conditionFromString accepts.
                    val conditionCode = obj.conditionFromString(_tempconditionCode)
                    // daylight is stored as an integer. Any non-zero value, such as 1 or -1, reads
                    // as true, and only 0 reads as false.
                    val _tmp = currentWeatherCursor.getInt(indexDaylight) != 0
                    val humidity = currentWeatherCursor.getDouble(indexHumidity)
                    val name = currentWeatherCursor.getString(indexName)
                    val precipitationIntensity = currentWeatherCursor.getDouble(indexPrecipitationIntensity)
                    val pressure = currentWeatherCursor.getDouble(indexPressure)
                    val pressureTrend = currentWeatherCursor.getString(indexPressureTrend)
                    val temperature = currentWeatherCursor.getDouble(indexTemperature)
                    val temperatureApparent = currentWeatherCursor.getDouble(indexTemperatureApparent)
                    val temperatureDewPoint = currentWeatherCursor.getDouble(indexTemperatureDewPoint)
                    val uvIndex = currentWeatherCursor.getInt(indexUvIndex)
                    val visibility = currentWeatherCursor.getDouble(indexVisibility)
                    val windDirection = currentWeatherCursor.getInt(indexWindDirection)
                    val windGust = currentWeatherCursor.getDouble(indexWindGust)
                    val windSpeed = currentWeatherCursor.getDouble(indexWindSpeed)
                    val lastUpdatedTimestamp = currentWeatherCursor.getLong(indexLastUpdatedTimestamp)
                    // selectedEventId is the only column in this branch that is checked with
                    // isNull. A row with no selected event still yields a CurrentWeather, with a
                    // null id, while every other column is read directly.
                    val selectedEventId: Long? = if (currentWeatherCursor.isNull(indexSelectedEventId)) {
                        null
                    } else {
                        currentWeatherCursor.getLong(indexSelectedEventId)
                    }
                    // The arguments are positional and must follow the CurrentWeather constructor
                    // order. If two adjacent doubles such as temperature and temperatureApparent
                    // were swapped, the code would still compile but would store the wrong values.
                    CurrentWeather(id, conditionCode, _tmp, humidity, name, precipitationIntensity, pressure, pressureTrend, temperature, temperatureApparent, temperatureDewPoint, uvIndex, visibility, windDirection, windGust, windSpeed, lastUpdatedTimestamp, selectedEventId)
                } else {
                    null
                }
            } finally {
                // The close comes before query.release() and both run on every exit path, including when
                // building a row throws.
                currentWeatherCursor.close()
                query.release()
            }
        }


        // Returns every matching row in cursor order, so the order of the list comes from the SQL
        // in query. An empty result gives an empty list, not null.
        1 -> { // dailyForecasts
            val obj = dao
            val query = query
            val dailyForecastsCursor = d_2.F(obj.database,query,false)
            try {
                val indexDate = g_2.o(dailyForecastsCursor, "date")
                val indexTemperatureMax = g_2.o(dailyForecastsCursor, "temperatureMax")
                val indexTemperatureMin = g_2.o(dailyForecastsCursor, "temperatureMin")
                val indexConditionCode = g_2.o(dailyForecastsCursor, "conditionCode")
                val indexWindSpeedAvg = g_2.o(dailyForecastsCursor, "windSpeedAvg")
                val indexHumidity = g_2.o(dailyForecastsCursor, "humidity")
                val indexPrecipitationChance = g_2.o(dailyForecastsCursor, "precipitationChance")
                val indexPrecipitationAmount = g_2.o(dailyForecastsCursor, "precipitationAmount")
                val indexMaxUvIndex = g_2.o(dailyForecastsCursor, "maxUvIndex")
                val indexWindSpeed = g_2.o(dailyForecastsCursor, "windSpeed")
                val indexLastUpdatedTimestamp = g_2.o(dailyForecastsCursor, "lastUpdatedTimestamp")
                val indexSelectedEventId = g_2.o(dailyForecastsCursor, "selectedEventId")
                // The list is sized to the cursor's row count before the loop starts. That way,
                // adding each row does not have to grow the backing array.
                val _result = ArrayList<DailyForecast>(dailyForecastsCursor.count)
                // The cursor starts before the first row, so the first moveToNext lands on row 0,
                // and the loop ends after the last row. With zero rows the body never runs.
                while (dailyForecastsCursor.moveToNext()) {
                    val _tmpDate: String?
                    _tmpDate = if (dailyForecastsCursor.isNull(indexDate)) {
                        null
                    } else {
                        dailyForecastsCursor.getString(indexDate)
                    }
                    // date is required. Whenever the converter returns null, the whole call throws
                    // IllegalStateException and the rows collected so far are discarded. The
                    // finally block still closes the cursor and releases the query.
                    val date: ZonedDateTime = dao.lazyHelper.toZonedDateTime(_tmpDate)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    val temperatureMax = dailyForecastsCursor.getDouble(indexTemperatureMax)
                    val temperatureMin = dailyForecastsCursor.getDouble(indexTemperatureMin)
                    val _tempconditionCode = dailyForecastsCursor.getString(indexConditionCode)
                    // Uses the same dao conversion as the current-weather branch, so the condition
                    // text format is shared by both tables.
                    val conditionCode = obj.conditionFromString(_tempconditionCode)
                    val windSpeedAvg = dailyForecastsCursor.getDouble(indexWindSpeedAvg)
                    val humidity = dailyForecastsCursor.getDouble(indexHumidity)
                    val precipitationChance = dailyForecastsCursor.getDouble(indexPrecipitationChance)
                    val precipitationAmount = dailyForecastsCursor.getDouble(indexPrecipitationAmount)
                    val maxUvIndex = dailyForecastsCursor.getInt(indexMaxUvIndex)
                    val windSpeed = dailyForecastsCursor.getDouble(indexWindSpeed)
                    val lastUpdatedTimestamp = dailyForecastsCursor.getLong(indexLastUpdatedTimestamp)
                    val selectedEventId = dailyForecastsCursor.getLong(indexSelectedEventId)
                    // The twelve arguments are positional and follow the DailyForecast
                    // constructor. They are read through name-based indexes, so the order of
                    // columns in the SELECT does not matter.
                    val item = DailyForecast(date, temperatureMax, temperatureMin, conditionCode, windSpeedAvg, humidity, precipitationChance, precipitationAmount, maxUvIndex, windSpeed, lastUpdatedTimestamp, selectedEventId)
                    _result.add(item)
                }
                return _result
            } finally {
                dailyForecastsCursor.close()
                query.release()
            }
        }


        // Builds one DailyWeather per row, in cursor order. An empty result gives an empty list.
        2 -> { // hourlyForecasts
            val obj = dao
            val query = query
            val hourlyForecastsCursor = d_2.F(obj.database,query,false)
            try {
                val indexDateTime = g_2.o(hourlyForecastsCursor, "dateTime")
                val indexDayDate = g_2.o(hourlyForecastsCursor, "dayDate")
                val indexTemperature = g_2.o(hourlyForecastsCursor, "temperature")
                val indexHumidity = g_2.o(hourlyForecastsCursor, "humidity")
                val indexWindSpeed = g_2.o(hourlyForecastsCursor, "windSpeed")
                val indexPrecipitationAmount = g_2.o(hourlyForecastsCursor, "precipitationAmount")
                val indexUvIndex = g_2.o(hourlyForecastsCursor, "uvIndex")
                val indexConditionCode = g_2.o(hourlyForecastsCursor, "conditionCode")
                val indexLastUpdatedTimestamp = g_2.o(hourlyForecastsCursor, "lastUpdatedTimestamp")
                val indexSelectedEventId = g_2.o(hourlyForecastsCursor, "selectedEventId")
                val _result = ArrayList<DailyWeather>(hourlyForecastsCursor.count)
                while (hourlyForecastsCursor.moveToNext()) {
                    val _tmpDateTime: String?
                    _tmpDateTime = if (hourlyForecastsCursor.isNull(indexDateTime)) {
                        null
                    } else {
                        hourlyForecastsCursor.getString(indexDateTime)
                    }
                    // dateTime and dayDate must both convert to non-null values. A row where
                    // either converter call returns null aborts the whole read with
                    // IllegalStateException, and no partial list is returned.
                    val dateTime: ZonedDateTime = dao.lazyHelper.toZonedDateTime(_tmpDateTime)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    val _tmpDayDate: String?
                    _tmpDayDate = if (hourlyForecastsCursor.isNull(indexDayDate)) {
                        null
                    } else {
                        hourlyForecastsCursor.getString(indexDayDate)
                    }
                    // dayDate goes through the same converter as dateTime, so both columns must be
                    // stored in text that toZonedDateTime turns into a non-null value.
                    val dayDate: ZonedDateTime = dao.lazyHelper.toZonedDateTime(_tmpDayDate)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    val temperature = hourlyForecastsCursor.getDouble(indexTemperature)
                    val humidity = hourlyForecastsCursor.getDouble(indexHumidity)
                    val windSpeed = hourlyForecastsCursor.getDouble(indexWindSpeed)
                    val precipitationAmount = hourlyForecastsCursor.getDouble(indexPrecipitationAmount)
                    val uvIndex = hourlyForecastsCursor.getInt(indexUvIndex)
                    val _tempconditionCode = hourlyForecastsCursor.getString(indexConditionCode)
                    // The condition code is read after uvIndex here, which is fine. Each index was
                    // resolved by column name, not by position in the SELECT.
                    val conditionCode = obj.conditionFromString(_tempconditionCode)
                    val lastUpdatedTimestamp = hourlyForecastsCursor.getLong(indexLastUpdatedTimestamp)
                    val selectedEventId = hourlyForecastsCursor.getLong(indexSelectedEventId)
                    // The ten arguments are positional and follow the DailyWeather constructor.
                    // The two ZonedDateTime values come first, and they must not be swapped.
                    val item = DailyWeather(dateTime, dayDate, temperature, humidity, windSpeed, precipitationAmount, uvIndex, conditionCode, lastUpdatedTimestamp, selectedEventId)
                    _result.add(item)
                }
                return _result
            } finally {
                hourlyForecastsCursor.close()
                query.release()
            }
        }


        // Alerts have many optional fields. Eight columns are checked with isNull before they are
        // read, while id, description, detailsUrl, severity, source, lastUpdatedTimestamp and
        // selectedEventId are read directly.
        3 -> { // alerts
            val obj = dao
            val query = query
            val alertsCursor = d_2.F(obj.database,query,false)
            try {
                val indexId = g_2.o(alertsCursor, "id")
                val indexAttributionURL = g_2.o(alertsCursor, "attributionURL")
                val indexCertainty = g_2.o(alertsCursor, "certainty")
                val indexCountryCode = g_2.o(alertsCursor, "countryCode")
                val indexDescription = g_2.o(alertsCursor, "description")
                val indexDetailsUrl = g_2.o(alertsCursor, "detailsUrl")
                val indexEventSource = g_2.o(alertsCursor, "eventSource")
                val indexExpireTime = g_2.o(alertsCursor, "expireTime")
                val indexImportance = g_2.o(alertsCursor, "importance")
                val indexIssuedTime = g_2.o(alertsCursor, "issuedTime")
                val indexSeverity = g_2.o(alertsCursor, "severity")
                val indexSource = g_2.o(alertsCursor, "source")
                val indexUrgency = g_2.o(alertsCursor, "urgency")
                val indexLastUpdatedTimestamp = g_2.o(alertsCursor, "lastUpdatedTimestamp")
                val indexSelectedEventId = g_2.o(alertsCursor, "selectedEventId")
                val _result = ArrayList<WeatherAlert2>(alertsCursor.count)
                while (alertsCursor.moveToNext()) {
                    // In this branch id is read as a long, while the current-weather branch reads
                    // its id as a string.
                    val id = alertsCursor.getLong(indexId)
                    val _tmpAttributionURL: String?
                    _tmpAttributionURL = if (alertsCursor.isNull(indexAttributionURL)) {
                        null
                    } else {
                        alertsCursor.getString(indexAttributionURL)
                    }
                    val attributionURL = _tmpAttributionURL
                    val _tmpCertainty: String?
                    _tmpCertainty = if (alertsCursor.isNull(indexCertainty)) {
                        null
                    } else {
                        alertsCursor.getString(indexCertainty)
                    }
                    val certainty = _tmpCertainty
                    val _tmpCountryCode: String?
                    _tmpCountryCode = if (alertsCursor.isNull(indexCountryCode)) {
                        null
                    } else {
                        alertsCursor.getString(indexCountryCode)
                    }
                    val countryCode = _tmpCountryCode
                    val description = alertsCursor.getString(indexDescription)
                    val detailsUrl = alertsCursor.getString(indexDetailsUrl)
                    val _tmpEventSource: String?
                    _tmpEventSource = if (alertsCursor.isNull(indexEventSource)) {
                        null
                    } else {
                        alertsCursor.getString(indexEventSource)
                    }
                    val eventSource = _tmpEventSource
                    val _tmpExpireTime: String?
                    _tmpExpireTime = if (alertsCursor.isNull(indexExpireTime)) {
                        null
                    } else {
                        alertsCursor.getString(indexExpireTime)
                    }
                    // Unlike the forecast dates, expireTime and issuedTime stay nullable. A null
                    // from the converter is kept and passed on, instead of throwing.
                    val expireTime: ZonedDateTime? = dao.lazyHelper.toZonedDateTime(_tmpExpireTime)
                    val _tmpImportance: String?
                    _tmpImportance = if (alertsCursor.isNull(indexImportance)) {
                        null
                    } else {
                        alertsCursor.getString(indexImportance)
                    }
                    val importance = _tmpImportance
                    val _tmpIssuedTime: String?
                    _tmpIssuedTime = if (alertsCursor.isNull(indexIssuedTime)) {
                        null
                    } else {
                        alertsCursor.getString(indexIssuedTime)
                    }
                    val issuedTime: ZonedDateTime? = dao.lazyHelper.toZonedDateTime(_tmpIssuedTime)
                    val _tempsevere = alertsCursor.getString(indexSeverity)
                    // The severity text is mapped by the dao into a WeatherAlertSeverity. What
                    // happens to text the dao does not recognise is decided inside
                    // alertSeverityFromString.
                    val severity: WeatherAlertSeverity = dao.alertSeverityFromString(_tempsevere)
                    val source = alertsCursor.getString(indexSource)
                    val _tmpUrgency: String?
                    _tmpUrgency = if (alertsCursor.isNull(indexUrgency)) {
                        null
                    } else {
                        alertsCursor.getString(indexUrgency)
                    }
                    val urgency = _tmpUrgency
                    val lastUpdatedTimestamp = alertsCursor.getLong(indexLastUpdatedTimestamp)
                    val selectedEventId = alertsCursor.getLong(indexSelectedEventId)
                    // The fifteen arguments are positional and follow the WeatherAlert2
                    // constructor. Several are adjacent nullable strings, so a swap would compile
                    // without any warning.
                    val item = WeatherAlert2(id, attributionURL, certainty, countryCode, description, detailsUrl, eventSource, expireTime, importance, issuedTime, severity, source, urgency, lastUpdatedTimestamp, selectedEventId)
                    _result.add(item)
                }
                return _result
            } finally {
                alertsCursor.close()
                query.release()
            }
        }


        // Reads the same columns with the same per-row conversion as the dailyForecasts branch,
        // but only the first row. A query that matches three days yields only the first in the
        // SQL's order, and an empty result yields null.
        4 -> { // single daily forecast
            val obj = dao
            val query = query
            val eventDayCursor = d_2.F(obj.database,query,false)
            try {
                val indexDate = g_2.o(eventDayCursor, "date")
                val indexTemperatureMax = g_2.o(eventDayCursor, "temperatureMax")
                val indexTemperatureMin = g_2.o(eventDayCursor, "temperatureMin")
                val indexConditionCode = g_2.o(eventDayCursor, "conditionCode")
                val indexWindSpeedAvg = g_2.o(eventDayCursor, "windSpeedAvg")
                val indexHumidity = g_2.o(eventDayCursor, "humidity")
                val indexPrecipitationChance = g_2.o(eventDayCursor, "precipitationChance")
                val indexPrecipitationAmount = g_2.o(eventDayCursor, "precipitationAmount")
                val indexMaxUvIndex = g_2.o(eventDayCursor, "maxUvIndex")
                val indexWindSpeed = g_2.o(eventDayCursor, "windSpeed")
                val indexLastUpdatedTimestamp = g_2.o(eventDayCursor, "lastUpdatedTimestamp")
                val indexSelectedEventId = g_2.o(eventDayCursor, "selectedEventId")
                // If moveToFirst fails, the null result skips all column reads, including the
                // required-date check.
                return if (eventDayCursor.moveToFirst()) {
                    val _tmpDate: String?
                    _tmpDate = if (eventDayCursor.isNull(indexDate)) {
                        null
                    } else {
                        eventDayCursor.getString(indexDate)
                    }
                    // As in the list branch, a null from the converter throws
                    // IllegalStateException instead of returning null. A caller therefore cannot
                    // tell "no row" apart from "bad date" by the return value alone.
                    val date: ZonedDateTime = dao.lazyHelper.toZonedDateTime(_tmpDate)
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                    val temperatureMax = eventDayCursor.getDouble(indexTemperatureMax)
                    val temperatureMin = eventDayCursor.getDouble(indexTemperatureMin)
                    val _tempconditionCode = eventDayCursor.getString(indexConditionCode)
                    val conditionCode = obj.conditionFromString(_tempconditionCode)
                    val windSpeedAvg = eventDayCursor.getDouble(indexWindSpeedAvg)
                    val humidity = eventDayCursor.getDouble(indexHumidity)
                    val precipitationChance = eventDayCursor.getDouble(indexPrecipitationChance)
                    val precipitationAmount = eventDayCursor.getDouble(indexPrecipitationAmount)
                    val maxUvIndex = eventDayCursor.getInt(indexMaxUvIndex)
                    val windSpeed = eventDayCursor.getDouble(indexWindSpeed)
                    val lastUpdatedTimestamp = eventDayCursor.getLong(indexLastUpdatedTimestamp)
                    val selectedEventId = eventDayCursor.getLong(indexSelectedEventId)
                    // The arguments are in the same positional order as the list branch, so
                    // DailyForecast values built here and there are interchangeable.
                    DailyForecast(date, temperatureMax,  temperatureMin, conditionCode, windSpeedAvg, humidity, precipitationChance, precipitationAmount, maxUvIndex, windSpeed, lastUpdatedTimestamp, selectedEventId)
                } else {
                    null
                }
            } finally {
                eventDayCursor.close()
                query.release()
            }
        }


        // Reads column 0 of the first row as an integer. For example, a value of 1 or 3 gives
        // true, 0 gives false, and a query that returns no rows also gives false.
        5 -> { // first column of the first row as a boolean
            val obj = dao
            val query = query
            val hasCurrentWeatherCursor = d_2.F(obj.database,query,false)
            try {
                val _result: Boolean =
                    if (hasCurrentWeatherCursor.moveToFirst()) {
                        // getInt(0) reads by position, not by name. The value to test must
                        // therefore be the first column the query selects, and any other columns
                        // or rows are ignored.
                        hasCurrentWeatherCursor.getInt(0) != 0
                    } else {
                        false
                    }
                return _result
            } finally {
                hasCurrentWeatherCursor.close()
                query.release()
            }
        }


        // Uses the same logic as branch 5, so a row whose first value is 2 gives true and an empty
        // result gives false. The meaning of the Boolean comes entirely from the SQL the caller
        // supplies.
        6 -> {
            val obj = dao
            val query = query
            val hasEventWeatherCursor = d_2.F(obj.database,query,false)
            try {
                val _result: Boolean =
                    if (hasEventWeatherCursor.moveToFirst()) {
                        hasEventWeatherCursor.getInt(0) != 0
                    } else {
                        false
                    }
                return _result
            } finally {
                hasEventWeatherCursor.close()
                query.release()
            }
        }


        // Uses the same boolean read as branches 5 and 6. The result depends only on the first
        // column of the first row.
        7 -> {
            val obj = dao
            val query = query
            val hasEventAlertsCursor = d_2.F(obj.database,query,false)
            try {
                val _result: Boolean =
                    if (hasEventAlertsCursor.moveToFirst()) {
                        hasEventAlertsCursor.getInt(0) != 0
                    } else {
                        false
                    }
                return _result
            } finally {
                hasEventAlertsCursor.close()
                query.release()
            }
        }


        else -> {
            // Any queryType not matched above, such as 8 or -1, ends up here and is treated as a
            // boolean query. A wrong selector does not fail. Instead it returns a Boolean, which
            // the caller's cast may then reject.
            val obj = dao
            val query = query
            val hasDailyWeatherCursor = d_2.F(obj.database,query,false)
            try {
                val _result: Boolean =
                    if (hasDailyWeatherCursor.moveToFirst()) {
                        hasDailyWeatherCursor.getInt(0) != 0
                    } else {
                        false
                    }
                // The Boolean is boxed into the Any? result, so a caller that passed this selector
                // must cast to Boolean.
                return _result
            } finally {
                hasDailyWeatherCursor.close()
                // As in every branch, the query is released after the cursor is closed, even when
                // getInt throws.
                query.release()
            }
        }
    }
    }
}
