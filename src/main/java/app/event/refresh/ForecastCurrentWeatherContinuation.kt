/*
 * Returns only the current part of the API's current-weather reply.
 */
package app.event.refresh

@Suppress("NOTHING_TO_INLINE")
inline suspend fun WeatherRepository.forecastCurrent(latitude: Double, longitude: Double) =
    weatherKitApi.getCurrentWeather(latitude, longitude).current
