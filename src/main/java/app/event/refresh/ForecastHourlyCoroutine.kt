/*
 * Fetches an hourly forecast for a location and returns only the response's list of hours.
 */
package app.event.refresh

suspend fun WeatherRepository.forecastHourly(latitude: Double, longitude: Double, language: String, timezone: String) : List<WeatherHour> =
    weatherKitApi.getForecastHourly(latitude, longitude, language, timezone).forecastHourly.hours
