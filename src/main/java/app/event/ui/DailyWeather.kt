package app.event.ui

import nu.veldezo.event_core.data.model.WeatherCondition
import java.time.ZonedDateTime

/**
 * The forecast of one hour, one row of `weather_hourly`: [dateTime] is the hour and [dayDate] the
 * day (a `weather_day` date) it belongs to.
 */
data class DailyWeather(
    val dateTime: ZonedDateTime,
    val dayDate: ZonedDateTime,
    val temperature: Double,
    val humidity: Double,
    val windSpeed: Double,
    val precipitationAmount: Double,
    val uvIndex: Int,
    val conditionCode: WeatherCondition,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long
) {
    /** The weather condition of this hour. */
    val condition: WeatherCondition
        get() = conditionCode

    /** The hour this forecast is for. */
    val time: ZonedDateTime
        get() = dateTime

    val precipitationIntensity: Double
        get() = precipitationAmount
}
