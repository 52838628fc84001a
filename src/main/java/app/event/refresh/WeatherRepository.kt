/*
 * Fetches weather from WeatherKitApi, caches it in Room tables tagged with the selected event id,
 * and turns conditions into a 0 to 10 score per sport. Each fetching method follows the same
 * order: first a freshness check (an SQL EXISTS query or needsRefresh), then an API call and
 * insert only when the data is stale, and last a read of the rows back from the database. The
 * caller therefore always gets cached rows, never the raw response. Every step reads the event id
 * from AppPreferences.getEventId() on its own. getWeatherScore calls hasThunderstorm, which calls
 * getWeatherAlerts, so scoring can trigger a network call and a database write. hasThunderstorm
 * relies on the list from refreshHourlyForecasts being ordered by dateTime.
 */
package app.event.refresh

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.weatherkit.WeatherKitApi
import dao.WeatherDao
import dao.WeatherInsertCallable
import dao.WeatherListInsertCallable
import app.data.db2.WeatherQueryCallable
import effort.EffortValues
import app.event.ui.CurrentWeather
import app.event.ui.DailyForecast
import app.event.ui.DailyWeather
import app.event.ui.WeatherAlert2
import network.safeApiCall
import nu.veldezo.event_core.data.model.WeatherCondition
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import preferences.AppPreferences
import event.state.EventState
import util.needsRefresh
import util.toZonedDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.max

/**
 * Repository for weather related data.
 */
class WeatherRepository(
    val weatherKitApi: WeatherKitApi,
    val weatherDao: WeatherDao
) {

    /**
     * Averages per-factor scores (0 to 10) for [sport]; an expected thunderstorm lowers the
     * result by 3, to no less than 1.
     */
    suspend fun getWeatherScore(
        hourlyWeather: List<DailyWeather>,
        sport: WeatherForecastSport,
        temperature: Double,
        humidity: Double,
        windSpeed: Double,
        precipitation: Double,
        condition: WeatherCondition,
        isToday: Boolean
    ): Int {
        // Each table uses half-open bands. A value outside every band (below -100, NaN, negative
        // humidity, wind or precipitation, humidity of 101 or more) falls to else and scores 0.
        // This when is used as a value, so adding a WeatherForecastSport needs a new branch here.
        val values = when (sport) {
            // Worked example for running: temperature 18 gives 10, humidity 50 gives 10, wind 2
            // gives 8, precipitation 0 gives 10 and an unlisted condition gives 10. The sum is 48.
            WeatherForecastSport.RUNNING -> EffortValues(
                when (temperature) {
                    in -100.0..<0.0 -> 4
                    in 0.0..<6.0 -> 6
                    in 6.0..<14.0 -> 8
                    in 14.0..<21.0 -> 10
                    in 21.0..<27.0 -> 8
                    in 27.0..<30.0 -> 6
                    in 30.0..<35.0 -> 3
                    in 35.0..Double.MAX_VALUE -> 0
                    else -> 0
                },
                when (humidity) {
                    in 0.0..<21.0 -> 8
                    in 21.0..<41.0 -> 9
                    in 41.0..<61.0 -> 10
                    in 61.0..<71.0 -> 7
                    in 71.0..<81.0 -> 4
                    in 81.0..<91.0 -> 3
                    in 91.0..<101.0 -> 1
                    else -> 0
                },
                when (windSpeed) {
                    in 0.0..<1.0 -> 10
                    in 1.0..<4.0 -> 8
                    in 4.0..<7.0 -> 6
                    in 7.0..<10.0 -> 4
                    in 10.0..<13.0 -> 3
                    in 13.0..<16.0 -> 2
                    in 16.0..Double.MAX_VALUE -> 1
                    else -> 0
                },
                when (precipitation) {
                    in 0.0..<0.1 -> 10
                    in 0.1..<1.0 -> 8
                    in 1.0..<6.0 -> 6
                    in 6.0..<11.0 -> 5
                    in 11.0..<21.0 -> 4
                    in 21.0..<31.0 -> 2
                    in 31.0..Double.MAX_VALUE -> 1
                    else -> 0
                },
                when (condition) {
                    // Only these four conditions score below 10 for running. Every other condition
                    // value scores 10, so wet weather lowers the result only through the
                    // precipitation table.
                    WeatherCondition.THUNDERSTORM, WeatherCondition.BLOWING_DUST, WeatherCondition.HAIL -> 5
                    WeatherCondition.ISOLATED_THUNDERSTORMS -> 7
                    WeatherCondition.STRONG_STORMS -> 1
                    else -> 10
                }
            )

            // The cycling tables match running except below freezing, where cycling scores 3
            // instead of 4.
            WeatherForecastSport.CYCLING -> EffortValues(
                when (temperature) {
                    in -100.0..<0.0 -> 3
                    in 0.0..<6.0 -> 6
                    in 6.0..<14.0 -> 8
                    in 14.0..<21.0 -> 10
                    in 21.0..<27.0 -> 8
                    in 27.0..<30.0 -> 6
                    in 30.0..<35.0 -> 3
                    in 35.0..Double.MAX_VALUE -> 0
                    else -> 0
                },
                when (humidity) {
                    in 0.0..<21.0 -> 8
                    in 21.0..<41.0 -> 9
                    in 41.0..<61.0 -> 10
                    in 61.0..<71.0 -> 7
                    in 71.0..<81.0 -> 4
                    in 81.0..<91.0 -> 3
                    in 91.0..<101.0 -> 1
                    else -> 0
                },
                when (windSpeed) {
                    in 0.0..<1.0 -> 10
                    in 1.0..<4.0 -> 8
                    in 4.0..<7.0 -> 6
                    in 7.0..<10.0 -> 4
                    in 10.0..<13.0 -> 3
                    in 13.0..<16.0 -> 2
                    in 16.0..Double.MAX_VALUE -> 1
                    else -> 0
                },
                when (precipitation) {
                    in 0.0..<0.1 -> 10
                    in 0.1..<1.0 -> 8
                    in 1.0..<6.0 -> 6
                    in 6.0..<11.0 -> 5
                    in 11.0..<21.0 -> 4
                    in 21.0..<31.0 -> 2
                    in 31.0..Double.MAX_VALUE -> 1
                    else -> 0
                },
                when (condition) {
                    WeatherCondition.THUNDERSTORM, WeatherCondition.BLOWING_DUST, WeatherCondition.HAIL -> 5
                    WeatherCondition.ISOLATED_THUNDERSTORMS -> 7
                    WeatherCondition.STRONG_STORMS -> 1
                    else -> 10
                }
            )

            // Walking shifts the temperature bands to peak at 12 to under 19. Its top band (31 and
            // above) still scores 2 rather than 0. The wind and precipitation tables fall off more
            // gently than for running.
            WeatherForecastSport.WALKING -> EffortValues(
                when (temperature) {
                    in -100.0..<0.0 -> 3
                    in 0.0..<7.0 -> 5
                    in 7.0..<12.0 -> 9
                    in 12.0..<19.0 -> 10
                    in 19.0..<24.0 -> 8
                    in 24.0..<31.0 -> 5
                    in 31.0..Double.MAX_VALUE -> 2
                    else -> 0
                },
                when (humidity) {
                    in 0.0..<21.0 -> 8
                    in 21.0..<41.0 -> 9
                    in 41.0..<61.0 -> 10
                    in 61.0..<71.0 -> 7
                    in 71.0..<81.0 -> 4
                    in 81.0..<91.0 -> 3
                    in 91.0..<101.0 -> 1
                    else -> 0
                },
                when (windSpeed) {
                    in 0.0..<1.0 -> 10
                    in 1.0..<4.0 -> 9
                    in 4.0..<7.0 -> 8
                    in 7.0..<10.0 -> 6
                    in 10.0..<13.0 -> 4
                    in 13.0..<16.0 -> 2
                    in 16.0..Double.MAX_VALUE -> 1
                    else -> 0
                },
                when (precipitation) {
                    in 0.0..<0.1 -> 10
                    in 0.1..<1.0 -> 9
                    in 1.0..<6.0 -> 8
                    in 6.0..<11.0 -> 6
                    in 11.0..<21.0 -> 5
                    in 21.0..<31.0 -> 2
                    in 31.0..Double.MAX_VALUE -> 1
                    else -> 0
                },
                when (condition) {
                    // Unlike running and cycling, walking scores a thunderstorm (5) lower than
                    // dust or hail (6).
                    WeatherCondition.THUNDERSTORM -> 5
                    WeatherCondition.BLOWING_DUST, WeatherCondition.HAIL -> 6
                    WeatherCondition.ISOLATED_THUNDERSTORMS -> 7
                    WeatherCondition.STRONG_STORMS -> 1
                    else -> 10
                }
            )

            // For swimming, every humidity from 0 to under 101 scores 10, so humidity only affects
            // the result when it is out of range (score 0). Temperature peaks at 19 to under 24,
            // and heavy rain still scores 4.
            WeatherForecastSport.SWIMMING -> EffortValues(
                when (temperature) {
                    in -100.0..<0.0 -> 1
                    in 0.0..<7.0 -> 2
                    in 7.0..<12.0 -> 4
                    in 12.0..<19.0 -> 8
                    in 19.0..<24.0 -> 10
                    in 24.0..<31.0 -> 9
                    in 31.0..Double.MAX_VALUE -> 6
                    else -> 0
                },
                when (humidity) {
                    in 0.0..<21.0 -> 10
                    in 21.0..<41.0 -> 10
                    in 41.0..<61.0 -> 10
                    in 61.0..<71.0 -> 10
                    in 71.0..<81.0 -> 10
                    in 81.0..<91.0 -> 10
                    in 91.0..<101.0 -> 10
                    else -> 0
                },
                when (windSpeed) {
                    in 0.0..<1.0 -> 10
                    in 1.0..<4.0 -> 9
                    in 4.0..<7.0 -> 7
                    in 7.0..<10.0 -> 5
                    in 10.0..<13.0 -> 4
                    in 13.0..<16.0 -> 2
                    in 16.0..Double.MAX_VALUE -> 1
                    else -> 0
                },
                when (precipitation) {
                    in 0.0..<0.1 -> 10
                    in 0.1..<1.0 -> 9
                    in 1.0..<6.0 -> 9
                    in 6.0..<11.0 -> 7
                    in 11.0..<21.0 -> 6
                    in 21.0..<31.0 -> 5
                    in 31.0..Double.MAX_VALUE -> 4
                    else -> 0
                },
                when (condition) {
                    // Swimming scores a thunderstorm at 4, below hail and isolated thunderstorms
                    // at 6. Strong storms score 1 for every sport.
                    WeatherCondition.THUNDERSTORM -> 4
                    WeatherCondition.BLOWING_DUST -> 7
                    WeatherCondition.HAIL, WeatherCondition.ISOLATED_THUNDERSTORMS -> 6
                    WeatherCondition.STRONG_STORMS -> 1
                    else -> 10
                }
            )
        }

        // Because all five factors are 0 to 10, the mean is too. For the running example the mean
        // is 48 / 5.0 = 9.6.
        val score = (values.temperature + values.humidity + values.wind + values.precipitation + values.condition) / 5.0

        // toInt truncates, so 9.6 returns 9. With a storm, 9.6 becomes 6.6 and returns 6. A low
        // score of 2.4 becomes max(-0.6, 1.0) = 1.0 and returns 1. Without a storm a score under 1
        // can still return 0.
        return (if (hasThunderstorm(hourlyWeather, isToday)) max(score - 3.0, 1.0) else score).toInt()
    }

    /**
     * True when alerts exist for the selected event, or when a thunderstorm is forecast for the
     * current hour ([isToday]) or for any hour of [hourlyWeather].
     */
    suspend fun hasThunderstorm(hourlyWeather: List<DailyWeather>, isToday: Boolean): Boolean {
        // With no selected event, both coordinates fall back to 0.0. Those are the values sent to
        // fetchAlerts if the alert cache is due for a refresh.
        val latitude = EventState.selectedEvent.value?.latitude ?: 0.0
        val longitude = EventState.selectedEvent.value?.longitude ?: 0.0

        // Any unexpired stored alert returns true, whatever its severity and whatever
        // hourlyWeather holds.
        val alerts = getWeatherAlerts(latitude, longitude)
        if (alerts.isNotEmpty()) {
            return true
        }

        return if (isToday) {
            // Indexes the list by the current hour, so for today hourlyWeather must hold one entry
            // per hour starting at midnight, as refreshHourlyForecasts returns it ordered by
            // dateTime. A list shorter than the current hour plus one counts as no storm for the
            // current hour.
            hourlyWeather.getOrNull(ZonedDateTime.now().hour)?.condition == WeatherCondition.THUNDERSTORM
        } else {
            // For days other than today, a thunderstorm in any hour of the list counts. An empty
            // list returns false.
            hourlyWeather.any { it.condition == WeatherCondition.THUNDERSTORM }
        }
    }

    /**
     * Refreshes the weather_alerts table at most once per 60 minutes per event. It then returns
     * only the alerts that have not expired for the currently selected event.
     */
    suspend fun getWeatherAlerts(latitude: Double, longitude: Double): List<WeatherAlert2> {
        val currentTime = System.currentTimeMillis()
        val selectedEventId = AppPreferences.getEventId()

        // The query yields 0 when a row for this event is fresh and 1 otherwise. The age is
        // divided in whole minutes, so 3,659,000 ms gives 60 and counts as fresh, while 3,660,000
        // ms gives 61 and triggers a fetch.
        val outdatedQuery = RoomSQLiteQuery.acquire(
            "SELECT CASE WHEN EXISTS (SELECT 1 FROM weather_alerts WHERE selectedEventId = ? AND ((? - lastUpdatedTimestamp) / 60000) <= ?) THEN 0 ELSE 1 END",
            3
        )
        // In SQL, selectedEventId = NULL is never true. With no event the EXISTS is false, the
        // query yields 1, and every call fetches.
        if (selectedEventId == null) {
            outdatedQuery.bindNull(1)
        } else {
            outdatedQuery.bindLong(1, selectedEventId)
        }
        outdatedQuery.bindLong(2, currentTime)
        outdatedQuery.bindLong(3, 60L)

        // Reads pass false for the transaction flag, while the inserts below pass true. The 0 or 1
        // the query yields is returned here as a Boolean.
        val shouldFetch = CoroutinesRoom.execute(
            weatherDao.db,
            false,
            CancellationSignal(),
            WeatherQueryCallable(weatherDao, outdatedQuery, 8)
        ) as Boolean

        if (shouldFetch) {
            // A failed call or a null body becomes an empty list. That path also ends in the
            // placeholder insert below, so a failure is stored the same way as having no alerts.
            val alerts = safeApiCall { weatherKitApi.fetchAlerts(latitude, longitude) }.body?.map {
                WeatherAlert2(
                    startDate = it.startDate,
                    expiryDate = it.expiryDate,
                    detailsUrl = it.detailsUrl,
                    detailsAttribution = it.detailsAttribution,
                    formattedUpdatedAt = it.formattedUpdatedAt,
                    region = it.region,
                    regionCode = it.regionCode,
                    source = it.source,
                    sourceUrl = it.sourceUrl,
                    severity = it.severity,
                    urgency = it.urgency,
                    description = it.description
                )
            } ?: emptyList()

            val entities =
                alerts.ifEmpty { listOf(WeatherAlert2()) } // Insert an empty alert if no alerts are available

            // The insert runs in a Room transaction. The rows written here are what the query
            // below reads back, whether they came from the API or from the placeholder.
            CoroutinesRoom.execute(weatherDao.db, true, WeatherInsertCallable(weatherDao, 22, entities))
        }

        val now = weatherDao.converters().fromZonedDateTime(ZonedDateTime.now(ZoneOffset.UTC))
        val eventId = AppPreferences.getEventId()

        // Only rows with a set expireTime later than now, belonging to the currently selected
        // event, are returned. With no selected event nothing matches. expireTime is stored as the
        // converter's text of the service's UTC times, so now is bound in that form (a number would
        // compare as text).
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM weather_alerts WHERE expireTime > ? AND expireTime IS NOT NULL AND selectedEventId = ?",
            2
        )
        query.bindString(1, now)
        if (eventId == null) {
            query.bindNull(2)
        } else {
            query.bindLong(2, eventId)
        }

        return CoroutinesRoom.execute(
            weatherDao.db,
            false,
            CancellationSignal(),
            WeatherQueryCallable(weatherDao, query, 3)
        ) as List<WeatherAlert2>
    }

    /**
     * Fetches daily forecasts between startTime and endTime when needsRefresh(480, startTime) says
     * so, then returns the stored days in that range for the current event.
     */
    suspend fun refreshDailyForecasts(
        latitude: Double,
        longitude: Double,
        startTime: ZonedDateTime,
        endTime: ZonedDateTime
    ): List<DailyForecast> {
        // Only startTime reaches needsRefresh, so a wider endTime on a later call does not by
        // itself cause a fetch.
        if (weatherDao.needsRefresh(480, startTime)) {
            // Every mapped day is stamped with the current time in milliseconds and with the event
            // id, falling back to 0L when none is set. A null body stores nothing, because the
            // empty list is inserted.
            val forecasts = safeApiCall { weatherKitApi.fetchDaily(latitude, longitude, startTime.toOffsetDateTime(), endTime.toOffsetDateTime()) }.body?.map {
                DailyForecast(
                    toZonedDateTime(it.date),
                    it.temperatureMax,
                    it.temperatureMin,
                    it.condition,
                    it.windSpeedMax,
                    it.daytimeForecast.humidity,
                    it.precipitationChance,
                    it.precipitationAmount,
                    it.maxUvIndex,
                    it.windSpeedMax,
                    System.currentTimeMillis(),
                    AppPreferences.getEventId() ?: 0L
                )
            } ?: emptyList()

            CoroutinesRoom.execute(weatherDao.db, true, WeatherListInsertCallable(weatherDao, forecasts, 0))
        }

        val selectedEventId = AppPreferences.getEventId()

        // Dates are compared as the converter's text form, so >= and <= are string comparisons on
        // that form.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM weather_day WHERE selectedEventId = ? AND date >= ? AND (date <= ? OR ? IS NULL)",
            4
        )
        // With no event the id is bound as NULL and no row matches. Days stored under the 0L
        // fallback are then not returned.
        if (selectedEventId == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, selectedEventId)
        }
        val startValue = weatherDao.converters().fromZonedDateTime(startTime)
        if (startValue == null) {
            query.bindNull(2)
        } else {
            query.bindString(2, startValue)
        }
        // The end bound is bound twice, at positions 3 and 4. If the converter gives null for
        // endTime, date <= NULL is unknown but NULL IS NULL is true, so the range has no upper
        // limit.
        val endValue = weatherDao.converters().fromZonedDateTime(endTime)
        if (endValue == null) {
            query.bindNull(3)
        } else {
            query.bindString(3, endValue)
        }
        val endCheckValue = weatherDao.converters().fromZonedDateTime(endTime)
        if (endCheckValue == null) {
            query.bindNull(4)
        } else {
            query.bindString(4, endCheckValue)
        }

        return CoroutinesRoom.execute(
            weatherDao.db,
            false,
            CancellationSignal(),
            WeatherQueryCallable(weatherDao, query, 1)
        ) as List<DailyForecast>
    }

    /**
     * Returns the single stored day whose date equals date for the current event, refreshing the
     * range date to endDate first if needed.
     */
    suspend fun getDailyForecast(
        latitude: Double,
        longitude: Double,
        date: String,
        endDate: String,
        interval: Int = 60
    ): DailyForecast? {
        // Both strings must carry an offset (ISO_OFFSET_DATE_TIME). Text without one makes parse
        // throw DateTimeParseException.
        val startTime = ZonedDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        // With the default interval of 60 this checks 480, the same value refreshDailyForecasts
        // uses. refreshDailyForecasts repeats its own 480 check, so a fetch happens only when both
        // checks return true. The list it returns is discarded here.
        if (weatherDao.needsRefresh(interval * 8, startTime)) {
            refreshDailyForecasts(
                latitude,
                longitude,
                startTime,
                ZonedDateTime.parse(endDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            )
        }

        val day = ZonedDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val selectedEventId = AppPreferences.getEventId()

        // This is an exact text match. date must convert to the same string as a stored day's date
        // for the lookup to return a row; otherwise the result is null.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM weather_day WHERE date = ? AND selectedEventId = ?", 2)
        val dayValue = weatherDao.converters().fromZonedDateTime(day)
        if (dayValue == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, dayValue)
        }
        if (selectedEventId == null) {
            query.bindNull(2)
        } else {
            query.bindLong(2, selectedEventId)
        }

        return CoroutinesRoom.execute(
            weatherDao.db,
            false,
            CancellationSignal(),
            WeatherQueryCallable(weatherDao, query, 4)
        ) as DailyForecast?
    }

    /**
     * Returns the cached current weather for the selected event, fetching it first when no row is
     * newer than maxAgeMinutes.
     */
    suspend fun refreshCurrentWeather(latitude: Double, longitude: Double, maxAgeMinutes: Int): CurrentWeather? {
        val currentTime = System.currentTimeMillis()
        val selectedEventId = AppPreferences.getEventId()

        // The same whole-minute age rule as the alert check applies. The row must also have the
        // fixed id current_weather, which is the id the insert below writes.
        val outdatedQuery = RoomSQLiteQuery.acquire(
            "SELECT CASE WHEN EXISTS (SELECT 1 FROM current_weather WHERE selectedEventId = ? AND id = 'current_weather' AND ((? - lastUpdatedTimestamp) / 60000) <= ?) THEN 0 ELSE 1 END",
            3
        )
        if (selectedEventId == null) {
            outdatedQuery.bindNull(1)
        } else {
            outdatedQuery.bindLong(1, selectedEventId)
        }
        outdatedQuery.bindLong(2, currentTime)
        // With maxAgeMinutes of 0, only a row updated less than 60,000 ms ago counts as fresh. A
        // negative value makes every call fetch.
        outdatedQuery.bindLong(3, maxAgeMinutes.toLong())

        val shouldFetch = CoroutinesRoom.execute(
            weatherDao.db,
            false,
            CancellationSignal(),
            WeatherQueryCallable(weatherDao, outdatedQuery, 5)
        ) as Boolean

        if (shouldFetch) {
            // When the body is null, nothing is written and the method falls through to reading
            // whatever row is already stored.
            safeApiCall { weatherKitApi.fetchCurrent(latitude, longitude) }.body?.let { current ->
                val currentWeather = CurrentWeather(
                    "current_weather",
                    current.condition,
                    current.daylight,
                    current.humidity,
                    current.asOf,
                    current.precipitationIntensity,
                    current.pressure,
                    current.pressureTrend,
                    current.temperature,
                    current.temperatureApparent,
                    current.temperatureDewPoint,
                    current.uvIndex,
                    current.visibility,
                    current.windDirection,
                    current.windGust,
                    current.windSpeed,
                    System.currentTimeMillis(),
                    AppPreferences.getEventId()
                )
                // Unlike the daily and hourly rows, this row stores the event id without a 0L
                // fallback, so with no event it is written with a null id.
                CoroutinesRoom.execute(weatherDao.db, true, WeatherInsertCallable(weatherDao, 21, currentWeather))
            }
        }

        val eventId = AppPreferences.getEventId()

        // A NULL event id matches no row, so with no selected event this returns null even right
        // after a fetch.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM current_weather WHERE selectedEventId = ?", 1)
        if (eventId == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, eventId)
        }

        return CoroutinesRoom.execute(
            weatherDao.db,
            false,
            CancellationSignal(),
            WeatherQueryCallable(weatherDao, query, 0)
        ) as CurrentWeather?
    }

    /**
     * Fetches one day of hourly weather when the cached day is stale, then returns that day's
     * hours for the current event in time order.
     */
    suspend fun refreshHourlyForecasts(
        latitude: Double,
        longitude: Double,
        startTime: String,
        endTime: String
    ): List<DailyWeather> {
        // The whole parsed startTime is the day key. Callers must pass the same startTime text
        // each time to hit the same cached rows.
        val date = ZonedDateTime.parse(startTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val currentTime = System.currentTimeMillis()

        // Freshness here keys on dayDate and the event id used when storing, so only rows for
        // that day under the current event count as fresh. Hourly data is reused for 240 minutes.
        val outdatedQuery = RoomSQLiteQuery.acquire(
            "SELECT CASE WHEN EXISTS (SELECT 1 FROM weather_hourly WHERE dayDate = ? AND ((? - lastUpdatedTimestamp) / 60000) <= ? AND selectedEventId = ?) THEN 0 ELSE 1 END",
            4
        )
        val dateValue = weatherDao.converters().fromZonedDateTime(date)
        if (dateValue == null) {
            outdatedQuery.bindNull(1)
        } else {
            outdatedQuery.bindString(1, dateValue)
        }
        outdatedQuery.bindLong(2, currentTime)
        outdatedQuery.bindLong(3, 240L)
        outdatedQuery.bindLong(4, AppPreferences.getEventId() ?: 0L)

        val refetch = CoroutinesRoom.execute(
            weatherDao.db,
            false,
            CancellationSignal(),
            WeatherQueryCallable(weatherDao, outdatedQuery, 7)
        ) as Boolean

        if (refetch) {
            // Every hour in the response is stored with the same dayDate, the parsed startTime,
            // which ties all of them to the key used by the freshness check and the read query.
            val forecasts = safeApiCall { weatherKitApi.fetchHourly(latitude, longitude, startTime, endTime) }.body?.map {
                DailyWeather(
                    it.dateTime,
                    date,
                    it.temperature,
                    it.humidity,
                    it.windSpeed,
                    it.precipitationAmount,
                    it.uvIndex,
                    it.condition,
                    System.currentTimeMillis(),
                    AppPreferences.getEventId() ?: 0L
                )
            } ?: emptyList()

            // A null body or failed call inserts an empty list. The freshness check then still
            // finds no row for this day, so the next call fetches again.
            CoroutinesRoom.execute(weatherDao.db, true, WeatherListInsertCallable(weatherDao, forecasts, 1))
        }

        val selectedEventId = AppPreferences.getEventId()

        // The ascending dateTime order is what lets hasThunderstorm index the list by the hour of
        // the day.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM weather_hourly WHERE dayDate = ? AND selectedEventId = ? ORDER BY dateTime ASC",
            2
        )
        val dayValue = weatherDao.converters().fromZonedDateTime(date)
        if (dayValue == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, dayValue)
        }
        // The freshness check bound 0L when no event is set, but this read binds NULL. With no
        // event, rows are fetched and stored, yet none are returned.
        if (selectedEventId == null) {
            query.bindNull(2)
        } else {
            query.bindLong(2, selectedEventId)
        }

        return CoroutinesRoom.execute(
            weatherDao.db,
            false,
            CancellationSignal(),
            WeatherQueryCallable(weatherDao, query, 2)
        ) as List<DailyWeather>
    }
}
