package app.profile

import dates.Timex
import directions.WeatherForecastDestination
import androidx.navigation.NavDirections
import java.time.ZoneOffset
import java.time.ZonedDateTime

/** Opens the weather forecast sheet for the current time. */
class LoadForecastDirections :
    NavDirections by WeatherForecastDestination(Timex.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ZonedDateTime.now(ZoneOffset.UTC)))
