/*
 * Fetches weather alerts for a location, using the current event's country as the region.
 */
package app.event.refresh

import event.state.EventState
import countries.CountryCodeParser
import java.util.Locale

suspend fun WeatherRepository.weatherAlert(latitude: Double, longitude: Double): List<WeatherAlert> {
    val region =
        (EventState.eventFlow.value?.country ?: CountryCodeParser.parse("xx")).alpha2.uppercase(Locale.ROOT)
    return weatherKitApi.getWeatherAlerts(latitude, longitude, region).weatherAlerts.alerts
}
