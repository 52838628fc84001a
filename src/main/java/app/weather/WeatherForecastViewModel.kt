/*
 * Builds the state of a weather screen for one selected day. The navigation arguments give that
 * day and whether to show current conditions, and a single MutableStateFlow of ForecastState holds
 * everything the UI reads through forecastChart. On creation it fills the list of selectable days
 * around the event date, then launches one load that fetches daily, hourly, alert and, in now
 * mode, current weather from the repository in parallel. The results become a text summary,
 * condition tiles, chart points and an effort rating, all written to the state in one update; a
 * failure ends loading with an error message instead.
 */
package app.weather

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import datetime.DateTimeUtils
import effort.EffortValues
import event.state.EventState
import app.event.ui.CurrentWeather
import app.event.ui.DailyForecast
import app.event.ui.DailyWeather
import app.event.ui.DataPoint
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.data.model.WeatherCondition
import nu.veldezo.event_core.feature.weather.WeatherForecastOption
import nu.veldezo.event_core.feature.weather.WeatherForecastSport
import nu.veldezo.event_core.feature.weather.WeatherInfoCondition
import preferences.AppPreferences
import app.event.refresh.WeatherRepository
import units.celsiusToFahrenheit
import xd.K_2
import yi.a_2
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The savedStateHandle is read only inside init, so the navigation arguments are fixed for the
 * lifetime of the view model.
 */
class WeatherForecastViewModel(
    savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val weatherRepository: WeatherRepository,
) : ViewModel() {

    // --- Nav args ---

    private val isNow: Boolean

    // --- Forecast state ---

    private val forecastState: MutableStateFlow<ForecastState>
    /**
     * The read-only view of forecastState; loadForecast also reads its current value to get the
     * day, option and sport.
     */
    val forecastChart: StateFlow<ForecastState>
    /**
     * Emits the day string each time the state is updated, so every update is mapped again by
     * forecastDays.
     */
    private val forecastHours: Flow<String>
    /**
     * The initial value passed to stateIn is computed directly from the day argument, so
     * loadForecast can read value at once, before the mapped flow has emitted.
     */
    private val forecastDays: StateFlow<String>

    init {
        // A missing "day" throws here, before any state exists, so the view model is never built
        // without a day.
        if (!savedStateHandle.contains("day")) {
            throw IllegalArgumentException("Required argument \"day\" is missing and does not have an android:defaultValue")
        }
        // The key can be present but hold null, which gets its own exception.
        val day = savedStateHandle.get<String>("day")
            ?: throw IllegalArgumentException("Argument \"day\" is marked as non-null but was passed a null value")
        // isNow may be absent and then defaults to false, but if present it must be non-null.
        isNow = if (savedStateHandle.contains("isNow")) {
            savedStateHandle.get<Boolean>("isNow")
                ?: throw IllegalArgumentException("Argument \"isNow\" of type boolean does not support null values")
        } else {
            false
        }

        // forecastState must be created before the flows below, since all three are derived from
        // it.
        forecastState = initForecastState(day)
        forecastChart = forecastState.asStateFlow()
        forecastHours = forecastState.map { it.day }
        // End of the requested range: the day after the selected day
        forecastDays = forecastHours.map {
            // The day must be an ISO offset date-time, or parsing throws here. For example,
            // midnight of one day with a +01:00 offset maps to midnight of the next day, keeping
            // the offset.
            ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME).plusDays(1L).toString()
        }.stateIn(
            viewModelScope,
            K_2.a(2),
            ZonedDateTime.parse(day, DateTimeFormatter.ISO_OFFSET_DATE_TIME).plusDays(1L).toString()
        )

        // This runs synchronously, so the day list is in place before the launched load makes its
        // first update.
        initState()
        // The load is started only once, from init, and it runs in viewModelScope, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch { loadForecast() }
    }

    private fun initForecastState(day: String): MutableStateFlow<ForecastState> {
        // effortRating -1 and isLoading true mark that nothing has loaded yet, and sports lists
        // every WeatherForecastSport entry.
        return MutableStateFlow(
            ForecastState(
                day = day,
                summary = "",
                chartPoints = emptyList(),
                effortRating = -1,
                sport = WeatherForecastSport.RUNNING,
                option = WeatherForecastOption.TEMPERATURE,
                sports = WeatherForecastSport.entries,
                conditions = emptyList(),
                alerts = emptyList(),
                days = emptyList(),
                selectedDay = null,
                hours = null,
                current = null,
                isLoading = true,
                errorMessage = null,
            )
        )
    }

    /**
     * Every change goes through update, which applies the transform atomically to the latest
     * value, so concurrent copies do not overwrite each other's fields.
     */
    private fun updateState(transform: (ForecastState) -> ForecastState) {
        forecastState.update(transform)
    }

    private fun initState() {
        // Without a loaded event, the current time is used as the event date.
        val eventStartDate = EventState.eventFlow.value?.date ?: ZonedDateTime.now()

        // Days from four days before the event start up to the day after it
        val daysStart = DateTimeUtils.startOfDay(eventStartDate.minusDays(4L))
        val daysEnd = DateTimeUtils.startOfDay(eventStartDate.plusDays(1L))
        // Both ends are included by the <= check, so an event on the 10th yields the starts of the
        // 6th through the 11th, six days in all.
        val initialDays =
            generateSequence(daysStart) { it.plusDays(1).let { d -> DateTimeUtils.startOfDay(d) } }
                .takeWhile { it <= daysEnd }
                .map { DateTimeUtils.startOfDay(it) }
                .toList()

        updateState {
            it.copy(
                days = initialDays,
            )
        }
    }

    private suspend fun loadForecast(
    ) {
        // This sets loading again even though the initial state already has it, so the flag holds
        // whenever this method is entered.
        updateState { it.copy(isLoading = true) }

        try {
            // With no event, both coordinates fall back to 0.0 and the request is still made.
            val lat = EventState.eventFlow.value?.latitude ?: 0.0
            val lon = EventState.eventFlow.value?.longitude ?: 0.0
            val day = forecastChart.value.day
            val daysArray = forecastDays.value

            // The repository calls run concurrently, but the hours only once their day is stored,
            // since each hour row refers to its day. An exception from any of them surfaces at its
            // await and is handled by the catch below.
            val dailyDeferred = viewModelScope.async { weatherRepository.getDailyForecast(lat, lon, day, daysArray) }
            val hourlyDeferred = viewModelScope.async { dailyDeferred.await(); weatherRepository.refreshHourlyForecasts(lat, lon, day, daysArray) }
            // The current weather is fetched only in now mode; otherwise current stays null down
            // to the summary and the rating.
            val currentDeferred = if (isNow) viewModelScope.async { weatherRepository.refreshCurrentWeather(lat, lon, 60) } else null
            val alertsDeferred = viewModelScope.async { weatherRepository.getWeatherAlerts(lat, lon) }

            // All awaits happen before any state is written, so the UI sees either every new field
            // or none of them.
            val daily = dailyDeferred.await()
            val hourly = hourlyDeferred.await()
            val current = currentDeferred?.await()
            val alerts = alertsDeferred.await()

            // In now mode the tiles and summary come from the current weather, otherwise from the
            // daily forecast.
            val conditions = if (isNow) currentConditions(current) else dailyConditions(daily)
            val summary = if (isNow) formatCurrentSummary(current) else formatDailySummary(daily)
            // The chart uses the option held in state at this moment; the hourly rows are always
            // charted whatever isNow is.
            val chartPoints = toChartPoints(hourly, forecastChart.value.option)
            val effortRating = requestForecast(
                forecastChart.value.sport,
                daily,
                current,
                hourly
            )

            // A single copy replaces all loaded fields and clears isLoading together.
            updateState {
                it.copy(
                    summary = summary,
                    chartPoints = chartPoints,
                    effortRating = effortRating,
                    conditions = conditions,
                    alerts = alerts,
                    selectedDay = daily,
                    hours = hourly,
                    current = current,
                    isLoading = false,
                )
            }
        } catch (e: Exception) {
            a_2.a.d(e, "Error fetching weather data")
            // Only isLoading and errorMessage change, so any summary or chart from earlier stays
            // in the state.
            updateState { it.copy(isLoading = false, errorMessage = e.message) }
        }
    }

    private suspend fun requestForecast(
        activeSport: WeatherForecastSport,
        daily: DailyForecast?,
        current: CurrentWeather?,
        hourly: List<DailyWeather>,
    ): Int {
        // Any missing reading becomes 0.0 and a missing condition becomes CLEAR, so the repository
        // always gets a full set of values.
        val values = if (isNow) {
            EffortValues(
                temperature = current?.temperature ?: 0.0,
                humidity = current?.humidity ?: 0.0,
                windSpeed = current?.windSpeed ?: 0.0,
                precipitation = current?.precipitationIntensity ?: 0.0,
                condition = current?.conditionCode ?: WeatherCondition.CLEAR,
            )
        } else {
            // The daily temperature is the mean of max and min, so a max of 20.0 and a min of 10.0
            // give 15.0; if only one is present, the other counts as 0.0.
            EffortValues(
                temperature = ((daily?.maxTemperature ?: 0.0) + (daily?.minTemperature
                    ?: 0.0)) / 2.0,
                humidity = daily?.humidity ?: 0.0,
                windSpeed = daily?.windSpeed ?: 0.0,
                precipitation = daily?.precipitationIntensity ?: 0.0,
                condition = daily?.conditionCode ?: WeatherCondition.CLEAR,
            )
        }
        // The score is truncated toward zero, so 7.9 becomes 7.
        return weatherRepository.getWeatherScore(
            hourlyWeather = hourly,
            sport = activeSport,
            temperature = values.temperature,
            humidity = values.humidity,
            windSpeed = values.windSpeed,
            precipitation = values.precipitation,
            condition = values.condition,
            isToday = isNow,
        ).toInt()
    }

    private fun formatCurrentSummary(current: CurrentWeather?): String {
        // A null current weather gives an empty summary instead of an error.
        if (current == null) return ""
        val tempC = current.formatTemperature()
        val temperatureUnit: UnitTemperature = AppPreferences.temperatureUnit
        // Ordinal 0 shows the apparent temperature as it is, and ordinal 1 converts it to
        // Fahrenheit; both are truncated to whole degrees.
        val feelsLikeC = when (temperatureUnit.ordinal) {
            0 -> "${current.temperatureApparent.toInt()} º"

            1 -> "${
                celsiusToFahrenheit(current.temperatureApparent).toInt()
            } º"

            else -> throw NoWhenBranchMatchedException()
        }

        var summary = application.getString(
            R.string.current_weather_description,
            tempC,
            application.getString(current.conditionCode.description)
                .lowercase()
        )

        // The feels-like part is added only when its text differs from the formatted temperature,
        // so it is skipped when the two strings match.
        if (feelsLikeC != tempC) {
            summary += application.getString(R.string.feels_like_template, feelsLikeC)
        }

        summary += application.getString(
            R.string.wind_speed_description,
            current.formatWindSpeed(application)
        )

        // Precipitation is mentioned only above 0.009, so 0.01 is added and 0.005 is not.
        if (current.precipitationIntensity > 0.009) {
            summary += application.getString(
                R.string.precipitation_description,
                "${current.precipitationIntensity} in/h"
            )
        }
        return summary
    }

    private fun formatDailySummary(daily: DailyForecast?): String {
        // A null forecast gives an empty summary.
        if (daily == null) return ""
        val date = DateTimeUtils.format("EEE dd", daily.date)
        val max = daily.formatMaxTemperature()
        val min = daily.formatMinTemperature()

        var summary = application.getString(
            R.string.temperature_range_description,
            date,
            application.getString(daily.conditionCode.description)
                .lowercase(),
            min,
            max
        )

        summary += application.getString(
            R.string.daily_wind_speed_description,
            daily.formatWindSpeed(application)
        )

        // The chance must be above one half, so exactly 0.5 adds nothing, while 0.65 adds 65
        // percent.
        if (daily.precipitationChance > 0.5) {
            summary += application.getString(
                R.string.daily_precipitation_description,
                (daily.precipitationChance * 100).toInt(),
                daily.precipitationIntensity
            )
        }
        return summary
    }

    private fun currentConditions(current: CurrentWeather?): List<WeatherInfo> {
        // No current weather gives no tiles at all.
        if (current == null) return emptyList()
        // Rain chance, rain amount and UV index are left out, so their branches below do not
        // produce tiles here.
        return WeatherInfoCondition.entries.filter {
            it != WeatherInfoCondition.RAIN_CHANCE &&
                    it != WeatherInfoCondition.RAIN_AMOUNT &&
                    it != WeatherInfoCondition.UV_INDEX
        }.map { condition: WeatherInfoCondition ->
            WeatherInfo(
                condition.resId,
                condition.titleRes,
                when (condition) {
                    WeatherInfoCondition.TEMPERATURE -> current.formatTemperature()
                    WeatherInfoCondition.RAIN_CHANCE -> "N/A"
                    WeatherInfoCondition.RAIN_AMOUNT -> "N/A"
                    WeatherInfoCondition.WIND_SPEED -> current.formatWindSpeed(application)
                    WeatherInfoCondition.UV_INDEX -> current.uvIndex.toString()
                    // Humidity is a fraction shown as a truncated percentage, so 0.657 shows as
                    // 65%.
                    WeatherInfoCondition.HUMIDITY -> "${(current.humidity * 100).toInt()}%"
                    WeatherInfoCondition.VISIBILITY -> "${current.visibility} m"
                    WeatherInfoCondition.PRESSURE -> "${current.pressure} inHg"
                }
            )
        }
    }

    private fun dailyConditions(daily: DailyForecast?): List<WeatherInfo> {
        // No daily forecast gives no tiles.
        if (daily == null) return emptyList()
        // Visibility and pressure are left out here, so the else branch only covers entries not
        // handled by name.
        return WeatherInfoCondition.entries.filter {
            it != WeatherInfoCondition.VISIBILITY &&
                    it != WeatherInfoCondition.PRESSURE
        }.map { condition: WeatherInfoCondition ->
            WeatherInfo(
                condition.resId,
                condition.titleRes,
                when (condition) {
                    WeatherInfoCondition.TEMPERATURE ->
                        "${daily.formatMinTemperature()} - ${daily.formatMaxTemperature()}"

                    // The chance is truncated, so 0.999 shows as 99%.
                    WeatherInfoCondition.RAIN_CHANCE -> "${(daily.precipitationChance * 100).toInt()}%"
                    WeatherInfoCondition.RAIN_AMOUNT -> "${daily.precipitationIntensity} in/h"
                    WeatherInfoCondition.WIND_SPEED -> daily.formatWindSpeed(application)
                    WeatherInfoCondition.UV_INDEX -> daily.uvIndex.toString()
                    WeatherInfoCondition.HUMIDITY -> "${(daily.humidity * 100).toInt()}%"
                    else -> "N/A"
                }
            )
        }
    }

    private fun toChartPoints(
        hourly: List<DailyWeather>,
        option: WeatherForecastOption,
    ): List<DataPoint> = hourly.map { weather ->
        val value = when (option) {
            // Temperature, wind speed and humidity are charted as they are.
            WeatherForecastOption.TEMPERATURE -> weather.temperature
            WeatherForecastOption.WIND_SPEED -> weather.windSpeed
            // Precipitation below 0.5 is raised to 0.5, so 0.2 plots as 0.5 and 0.8 stays 0.8; UV
            // index is raised the same way.
            WeatherForecastOption.PRECIPITATION -> weather.precipitationIntensity.coerceAtLeast(0.5)
            WeatherForecastOption.HUMIDITY -> weather.humidity
            WeatherForecastOption.UV_INDEX -> weather.uvIndex.toDouble().coerceAtLeast(0.5)
        }
        // The x value is the hour of the day, 0 to 23, so rows from different days with the same
        // hour share an x position.
        DataPoint(
            weather.time.hour.toDouble(),
            value,
            weather.condition.iconRes
        )
    }

}
