package app.weather

import app.event.ui.CurrentWeather
import app.event.ui.DailyForecast
import app.event.ui.DailyWeather
import app.event.ui.DataPoint
import app.event.ui.WeatherAlert2
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * What the weather forecast screen shows for [day] (ISO-8601 with offset): the summary text, the
 * chart's points for [option], the effort rating for [sport] (-1 until loaded), the condition rows,
 * the alerts, the days to pick from, and the day's, hours' and current readings.
 */
data class ForecastState(
    val day: String,
    val summary: String,
    val chartPoints: List<DataPoint>,
    val effortRating: Int,
    val sport: WeatherForecastSport,
    val option: WeatherForecastOption,
    val sports: List<WeatherForecastSport>,
    val conditions: List<WeatherInfo>,
    val alerts: List<WeatherAlert2>,
    val days: List<ZonedDateTime>,
    val selectedDay: DailyForecast?,
    val hours: List<DailyWeather>?,
    val current: CurrentWeather?,
    val isLoading: Boolean,
    val errorMessage: String?,
)
