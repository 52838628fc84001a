package app.event.ui

import nu.veldezo.event_core.data.model.WeatherCondition

/**
 * The current weather at the selected event, one row of `current_weather` under the fixed id
 * "current_weather". Temperatures are Celsius and wind speeds km/h; [selectedEventId] is null when
 * no event was selected.
 */
data class CurrentWeather(
    val id: String,
    val conditionCode: WeatherCondition,
    val daylight: Boolean,
    val humidity: Double,
    val name: String,
    val precipitationIntensity: Double,
    val pressure: Double,
    val pressureTrend: String,
    val temperature: Double,
    val temperatureApparent: Double,
    val temperatureDewPoint: Double,
    val uvIndex: Int,
    val visibility: Double,
    val windDirection: Int,
    val windGust: Double,
    val windSpeed: Double,
    val lastUpdatedTimestamp: Long,
    val selectedEventId: Long?
)
