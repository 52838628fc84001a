/*
 * Holds one hour of a weather forecast as read from JSON by Moshi. All eighteen properties are
 * non-null, so a payload that omits any key, or sends null for one, fails to parse instead of
 * producing a partial object.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class HourlyData(
    @Json(name = "cloudCover") val cloudCover: Double,
    @Json(name = "conditionCode") val conditionCode: WeatherCondition,
    @Json(name = "daylight") val daylight: Boolean,
    @Json(name = "forecastStart") val forecastStart: ZonedDateTime,
    @Json(name = "humidity") val humidity: Double,
    @Json(name = "precipitationAmount") val precipitationAmount: Double,
    @Json(name = "precipitationChance") val precipitationChance: Double,
    @Json(name = "precipitationIntensity") val precipitationIntensity: Double,
    @Json(name = "precipitationType") val precipitationType: String,
    @Json(name = "pressure") val pressure: Double,
    @Json(name = "pressureTrend") val pressureTrend: String,
    @Json(name = "temperature") val temperature: Double,
    @Json(name = "temperatureApparent") val temperatureApparent: Double,
    @Json(name = "uvIndex") val uvIndex: Int,
    @Json(name = "visibility") val visibility: Double,
    @Json(name = "windDirection") val windDirection: Int,
    @Json(name = "windGust") val windGust: Double,
    @Json(name = "windSpeed") val windSpeed: Double
)
