/*
 * Writes weather data into four SQLite tables through one adapter whose integer kind selects both
 * the INSERT OR REPLACE text in c and the matching field code in m. Dates pass through the DAO's
 * fromZonedDateTime converter before they are written, condition codes through
 * WeatherDaoImpl.conditionToString, and booleans become 1 or 0. Each field is passed with its
 * 1-based position among the ? marks, so positions in m must track the column lists in c. Several
 * fields go through N, which takes the value before the position, while y, n and O take the
 * position first.
 */
package app.data.db2

import app.event.ui.CurrentWeather
import app.event.ui.DailyForecast
import app.event.ui.DailyWeather
import app.event.ui.WeatherAlert2

/** Insert adapter shared by the weather tables; [kind] selects the table. */
class WeatherInsertAdapter(
    db: androidx.room.RoomDatabase,
    val dao: WeatherDaoImpl,
    val kind: Int,
) : J2.k_2(db, 0) {
    /**
     * Kind 0 is weather_day, 1 weather_hourly, 2 weather_alerts, and any other value
     * current_weather. A row that clashes on a key replaces the old one.
     */
    override fun c(): String {
        val sql: String
        when (kind) {
            0 -> sql =
                    "INSERT OR REPLACE INTO `weather_day` (`date`,`temperatureMax`,`temperatureMin`,`conditionCode`,`windSpeedAvg`,`humidity`,`precipitationChance`,`precipitationAmount`,`maxUvIndex`,`windSpeed`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            1 -> sql =
                    "INSERT OR REPLACE INTO `weather_hourly` (`dateTime`,`dayDate`,`temperature`,`humidity`,`windSpeed`,`precipitationAmount`,`uvIndex`,`conditionCode`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            // Only weather_alerts wraps its id in nullif(?, 0), so an alert with id 0 is stored
            // with a NULL id. current_weather keeps its text id as given.
            2 -> sql =
                    "INSERT OR REPLACE INTO `weather_alerts` (`id`,`attributionURL`,`certainty`,`countryCode`,`description`,`detailsUrl`,`eventSource`,`expireTime`,`importance`,`issuedTime`,`severity`,`source`,`urgency`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> sql =
                    "INSERT OR REPLACE INTO `current_weather` (`id`,`conditionCode`,`daylight`,`humidity`,`name`,`precipitationIntensity`,`pressure`,`pressureTrend`,`temperature`,`temperatureApparent`,`temperatureDewPoint`,`uvIndex`,`visibility`,`windDirection`,`windGust`,`windSpeed`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
        return sql
    }

    override fun m(statement: O2.k_2, entity: Any) {
        when (kind) {
            0 -> {
                val forecast = entity as DailyForecast
                // A null result from fromZonedDateTime sends the date to the O path at position 1.
                // The other converted dates in this method follow the same pattern.
                val date: String? = dao.converters().fromZonedDateTime(forecast.date)
                if (date == null) {
                    statement.O(1)
                } else {
                    statement.n(1, date)
                }
                statement.N(forecast.temperatureMax, 2)
                statement.N(forecast.temperatureMin, 3)
                // The condition code is written as text through the DAO helper, with no null check
                // here.
                statement.n(4, WeatherDaoImpl.conditionToString(dao, forecast.conditionCode))
                statement.N(forecast.windSpeedAvg, 5)
                statement.N(forecast.humidity, 6)
                statement.N(forecast.precipitationChance, 7)
                statement.N(forecast.precipitationAmount, 8)
                // maxUvIndex is widened with toLong before reaching y, as are uvIndex and
                // windDirection below.
                statement.y(9, forecast.maxUvIndex.toLong())
                statement.N(forecast.windSpeed, 10)
                statement.y(11, forecast.lastUpdatedTimestamp)
                statement.y(12, forecast.selectedEventId)
            }
            1 -> {
                // The hourly table is filled from DailyWeather objects. Its dayDate column is a
                // second converted date beside dateTime, each with its own null path.
                val hourly = entity as DailyWeather
                val dateTime: String? = dao.converters().fromZonedDateTime(hourly.dateTime)
                if (dateTime == null) {
                    statement.O(1)
                } else {
                    statement.n(1, dateTime)
                }
                val dayDate: String? = dao.converters().fromZonedDateTime(hourly.dayDate)
                if (dayDate == null) {
                    statement.O(2)
                } else {
                    statement.n(2, dayDate)
                }
                statement.N(hourly.temperature, 3)
                statement.N(hourly.humidity, 4)
                statement.N(hourly.windSpeed, 5)
                statement.N(hourly.precipitationAmount, 6)
                statement.y(7, hourly.uvIndex.toLong())
                statement.n(8, WeatherDaoImpl.conditionToString(dao, hourly.conditionCode))
                statement.y(9, hourly.lastUpdatedTimestamp)
                statement.y(10, hourly.selectedEventId)
            }
            2 -> {
                // The optional text fields here each get a null check, while description,
                // detailsUrl and source are written directly with n.
                val alert = entity as WeatherAlert2
                statement.y(1, alert.id)
                val attributionURL = alert.attributionURL
                if (attributionURL == null) {
                    statement.O(2)
                } else {
                    statement.n(2, attributionURL)
                }
                val certainty = alert.certainty
                if (certainty == null) {
                    statement.O(3)
                } else {
                    statement.n(3, certainty)
                }
                val countryCode = alert.countryCode
                if (countryCode == null) {
                    statement.O(4)
                } else {
                    statement.n(4, countryCode)
                }
                statement.n(5, alert.description)
                statement.n(6, alert.detailsUrl)
                val eventSource = alert.eventSource
                if (eventSource == null) {
                    statement.O(7)
                } else {
                    statement.n(7, eventSource)
                }
                val expireTime: String? = dao.converters().fromZonedDateTime(alert.expireTime)
                if (expireTime == null) {
                    statement.O(8)
                } else {
                    statement.n(8, expireTime)
                }
                val importance = alert.importance
                if (importance == null) {
                    statement.O(9)
                } else {
                    statement.n(9, importance)
                }
                val issuedTime: String? = dao.converters().fromZonedDateTime(alert.issuedTime)
                if (issuedTime == null) {
                    statement.O(10)
                } else {
                    statement.n(10, issuedTime)
                }
                // Severity is written as the text of its name property.
                statement.n(11, alert.severity.name)
                statement.n(12, alert.source)
                val urgency = alert.urgency
                if (urgency == null) {
                    statement.O(13)
                } else {
                    statement.n(13, urgency)
                }
                statement.y(14, alert.lastUpdatedTimestamp)
                statement.y(15, alert.selectedEventId)
            }
            else -> {
                val weather = entity as CurrentWeather
                // current_weather is keyed by a text id written with n, unlike the numeric alert
                // id.
                statement.n(1, weather.id)
                statement.n(2, WeatherDaoImpl.conditionToString(dao, weather.conditionCode))
                // daylight is stored as 1 or 0.
                val daylight: Int = if (weather.daylight) 1 else 0
                statement.y(3, daylight.toLong())
                statement.N(weather.humidity, 4)
                statement.n(5, weather.name)
                statement.N(weather.precipitationIntensity, 6)
                statement.N(weather.pressure, 7)
                statement.n(8, weather.pressureTrend)
                statement.N(weather.temperature, 9)
                statement.N(weather.temperatureApparent, 10)
                statement.N(weather.temperatureDewPoint, 11)
                statement.y(12, weather.uvIndex.toLong())
                statement.N(weather.visibility, 13)
                statement.y(14, weather.windDirection.toLong())
                statement.N(weather.windGust, 15)
                statement.N(weather.windSpeed, 16)
                statement.y(17, weather.lastUpdatedTimestamp)
                // selectedEventId has a null path only in this table. A null id takes the O path
                // at position 18, the last column.
                val selectedEventId = weather.selectedEventId
                if (selectedEventId == null) {
                    statement.O(18)
                } else {
                    statement.y(18, selectedEventId)
                }
            }
        }
    }
}
