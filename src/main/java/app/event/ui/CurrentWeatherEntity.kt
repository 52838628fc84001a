/*
 * Holds one weather reading and formats its wind speed and temperature in the units AppPreferences
 * selects. Both formatters read the preference on every call, so the same entity renders
 * differently after the units change.
 */
package app.event.ui

import android.content.Context
import app.util2.SportUiUtils
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.data.model.WeatherCondition
import preferences.AppPreferences

data class CurrentWeatherEntity(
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
) {
    /**
     * The unit label and the branch each read AppPreferences.speedUnit. The number is truncated,
     * so 20.0 km/h in miles per hour gives 20 / 1.60934 = 12.43, shown as 12.
     */
    fun formatWindSpeed(context: Context): String {
        val speedUnit = context.getString(AppPreferences.speedUnit.unitResId)

        return when (AppPreferences.speedUnit) {
            UnitSpeed.KILOMETERS_PER_HOUR -> {
                "${windSpeed.toInt()} $speedUnit"
            }

            UnitSpeed.MILES_PER_HOUR -> {
                // Wind speed is stored in km/h
                val kmhToMph = windSpeed / 1.60934
                "${kmhToMph.toInt()} $speedUnit"
            }
        }
    }

    /**
     * Temperature is taken as Celsius. toInt truncates toward zero, so 21.8 shows as 21 and -3.7
     * as -3, with no unit letter appended.
     */
    fun formatTemperature(): String {
        return when (AppPreferences.temperatureUnit) {
            UnitTemperature.CELSIUS -> {
                "${temperature.toInt()} \u00ba"
            }

            UnitTemperature.FAHRENHEIT -> {
                val tempInFahrenheit = with(SportUiUtils) { temperature.celsiusToFahrenheit() }
                "${tempInFahrenheit.toInt()} \u00ba"
            }
        }
    }
}
