package app.weatherkit

import com.squareup.moshi.Json
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.event_core.data.model.WeatherCondition
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.time.OffsetDateTime
import java.time.ZonedDateTime

/**
 * The weather service: current conditions, daily and hourly forecasts and alerts for a location.
 * Every call returns the HTTP response, so callers can tell a failed request from an empty one.
 */
interface WeatherKitApi {
    @GET("{latitude}/{longitude}?dataSets=currentWeather")
    suspend fun fetchCurrent(@Path("latitude") latitude: Double, @Path("longitude") longitude: Double): Response<Current>

    /** The days from [start] to [end], both ISO-8601 date-times with offset. */
    @GET("{latitude}/{longitude}?dataSets=forecastDaily")
    suspend fun fetchDaily(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("dailyStart") start: OffsetDateTime,
        @Query("dailyEnd") end: OffsetDateTime
    ): Response<List<Day>>

    /** The hours from [start] to [end], both ISO-8601 date-times with offset. */
    @GET("{latitude}/{longitude}?dataSets=forecastHourly")
    suspend fun fetchHourly(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("hourlyStart") start: String,
        @Query("hourlyEnd") end: String
    ): Response<List<Hour>>

    @GET("{latitude}/{longitude}?dataSets=weatherAlerts")
    suspend fun fetchAlerts(@Path("latitude") latitude: Double, @Path("longitude") longitude: Double): Response<List<Alert>>

    // home2: the full service's form (first-commit `app.event.refresh` forecasts): the data set comes
    // wrapped under its name, the language in the path and the time zone named.
    @GET("/api/v1/weather/en/{latitude}/{longitude}?dataSets=currentWeather&timezone=UTC")
    suspend fun getCurrentWeather(@Path("latitude") latitude: Double, @Path("longitude") longitude: Double): CurrentResponse

    /** The days from [start] on, until [end] if given. */
    @GET("/api/v1/weather/en/{latitude}/{longitude}?dataSets=forecastDaily&timezone=UTC")
    suspend fun getDailyForecast(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("dailyStart") start: String,
        @Query("dailyEnd") end: String?
    ): DailyResponse

    /** The hours from now, in [language] and [timezone]. */
    @GET("/api/v1/weather/{language}/{latitude}/{longitude}?dataSets=forecastHourly")
    suspend fun getForecastHourly(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Path("language") language: String,
        @Query("timezone") timezone: String
    ): HourlyResponse

    /** The alerts in force for a place in [countryCode]. */
    @GET("/api/v1/weather/en/{latitude}/{longitude}?dataSets=weatherAlerts&timezone=UTC")
    suspend fun getWeatherAlerts(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("countryCode") countryCode: String
    ): AlertsResponse

    data class CurrentResponse(@Json(name = "currentWeather") val current: Current)
    data class DailyResponse(@Json(name = "forecastDaily") val daily: Days)
    data class Days(@Json(name = "days") val data: List<Day>)
    data class HourlyResponse(val forecastHourly: Hours)
    data class Hours(val hours: List<Hour>)
    data class AlertsResponse(val weatherAlerts: Alerts)
    data class Alerts(val alerts: List<Alert>)

    /** The conditions now; [asOf] is when they were measured. */
    data class Current(
        @Json(name = "conditionCode") val condition: WeatherCondition,
        val daylight: Boolean,
        val cloudCover: Double,
        val asOf: String,
        val humidity: Double,
        val precipitationIntensity: Double,
        val pressureTrend: String,
        val pressure: Double,
        val temperature: Double,
        val temperatureApparent: Double,
        val temperatureDewPoint: Double,
        val uvIndex: Int,
        val visibility: Double,
        val windDirection: Int,
        val windGust: Double,
        val windSpeed: Double,
    )

    /** One day's forecast; [date] is the ISO-8601 start of the day. */
    data class Day(
        val date: String,
        val temperatureMax: Double,
        val temperatureMin: Double,
        @Json(name = "conditionCode") val condition: WeatherCondition,
        val windSpeedMax: Double,
        val daytimeForecast: DaytimeForecast,
        val precipitationChance: Double,
        val precipitationAmount: Double,
        val maxUvIndex: Int,
    )

    /** The part of a day's forecast for its daytime hours. */
    data class DaytimeForecast(
        val humidity: Double,
    )

    /** One hour's forecast, starting at [dateTime]. */
    data class Hour(
        val dateTime: ZonedDateTime,
        val temperature: Double,
        val humidity: Double,
        val windSpeed: Double,
        val precipitationAmount: Double,
        val uvIndex: Int,
        @Json(name = "conditionCode") val condition: WeatherCondition,
    )

    /** A weather warning for a region, valid from [startDate] until [expiryDate]. */
    data class Alert(
        val startDate: ZonedDateTime?,
        val expiryDate: ZonedDateTime?,
        val detailsUrl: String,
        val detailsAttribution: String?,
        val formattedUpdatedAt: String?,
        val region: String?,
        val regionCode: String?,
        val source: String,
        val sourceUrl: String?,
        val severity: WeatherAlertSeverity,
        val urgency: String?,
        val description: String,
    )
}
