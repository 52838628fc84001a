/*
 * Formats start and the optional end with a literal Z suffix, leaving end out when it is null. It
 * requests the daily forecast and returns its daily data.
 */
package app.event.refresh

import dates.formatDateTime
import java.time.ZonedDateTime

@Suppress("NOTHING_TO_INLINE")
inline suspend fun WeatherRepository.forecastDaily(
    latitude: Double,
    longitude: Double,
    start: ZonedDateTime,
    end: ZonedDateTime?,
) = weatherKitApi.getDailyForecast(
    latitude = latitude,
    longitude = longitude,
    start = formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", start),
    end = end?.let { formatDateTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", it) }
).daily.data
