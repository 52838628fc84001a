package app.event.ui

import android.content.Context
import nu.veldezo.event_core.data.model.WeatherCondition
import java.time.ZonedDateTime

/**
 * The forecast of one day at an event, one row of `weather_day`, keyed by [date].
 */
data class DailyForecast(
    val date: ZonedDateTime,
    val temperatureMax: Double,
    val temperatureMin: Double,
    val conditionCode: WeatherCondition,
    val windSpeedAvg: Double,
    val humidity: Double,
    val precipitationChance: Double,
    val precipitationAmount: Double,
    val maxUvIndex: Int,
    val windSpeed: Double,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long
) {
    val maxTemperature: Double
        get() = temperatureMax

    val minTemperature: Double
        get() = temperatureMin

    val precipitationIntensity: Double
        get() = precipitationAmount

    val uvIndex: Int
        get() = maxUvIndex

    /** The highest temperature in the preferred unit, as the current weather writes one. */
    fun formatMaxTemperature(): String = temperatureText(temperatureMax)

    fun formatMinTemperature(): String = temperatureText(temperatureMin)

    /** The wind speed in the preferred unit. */
    fun formatWindSpeed(context: Context): String =
        CurrentWeatherEntity("", conditionCode, true, humidity, "", 0.0, 0.0, "", 0.0, 0.0, 0.0, 0, 0.0, 0, 0.0, windSpeed, 0L, null)
            .formatWindSpeed(context)

    private fun temperatureText(celsius: Double): String =
        CurrentWeatherEntity("", conditionCode, true, humidity, "", 0.0, 0.0, "", celsius, 0.0, 0.0, 0, 0.0, 0, 0.0, 0.0, 0L, null)
            .formatTemperature()

    /** dispatch: the forecast's id in a list of days: its day (epoch day). */
    val id: Long get() = date.toLocalDate().toEpochDay()
}
