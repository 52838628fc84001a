/*
 * Exercises the weather repository against a local weather server loaded from weather.json, or
 * with no readings at all, once the app has started and opened an event. withRepository starts the
 * event server and then the weather server, points the app's weather base-URL property at the
 * weather server and launches the main screen. It waits until the event flow holds an event, takes
 * the repository from the app's DI component and runs the suspending body in runBlocking on the IO
 * dispatcher. The tests check both the values the repository returns and the request lines the
 * weather server recorded in received.
 */
package nu.veldezo.event_core.feature.weather

import app.event.refresh.WeatherRepository
import app.event.refresh.forecastCurrent
import app.event.refresh.forecastDaily
import app.event.refresh.forecastHourly
import app.event.refresh.weatherAlert
import di.SingletonComponentImpl
import event.state.EventState
import java.io.File
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.EventApplication
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.EventServer
import server.WeatherServer

/** The first-commit forecasts of the weather repository (app.event.refresh) against the weather stand-in. */
@RunWith(AppProcess::class)
class FullWeatherFormsTest {

    @Test
    fun forecastsOfTheOpenedEventComeFromTheWeatherService() = withRepository(File("src/test/resources/server/weather.json")) { weather, repository ->
        val current = repository.forecastCurrent(51.9, 4.5)
        // A delta of 0.0 demands an exact match, so the value must pass through from weather.json
        // unchanged.
        assertEquals(11.4, current.temperature, 0.0)
        val days = repository.forecastDaily(51.9, 4.5, ZonedDateTime.now(), null)
        // Exactly two days must come back, in this order, each carrying its maximum from
        // weather.json.
        assertEquals(listOf(13.0, 10.0), days.map { it.temperatureMax })
        val hours = repository.forecastHourly(51.9, 4.5, "nl", "Europe/Amsterdam")
        assertEquals(8.0, hours.first().temperature, 0.0)
        assertTrue(repository.weatherAlert(51.9, 4.5).any { it.description.contains("gale", true) })
        // The alerts are asked for the opened event's country, the hours in the language given.
        assertTrue(weather.received.toString(), weather.received.any { "dataSets=weatherAlerts" in it && "countryCode=NL" in it })
        // The path carries the language and then the latitude and longitude as passed, so "nl" and
        // 51.9/4.5 appear in this order.
        assertTrue(weather.received.toString(), weather.received.any { it.startsWith("GET /api/v1/weather/nl/51.9/4.5?dataSets=forecastHourly") })
    }

    @Test
    fun placeTheServiceKnowsNothingOfHasNoAlertsOrHours() = withRepository(null) { _, repository ->
        assertEquals(emptyList<Any>(), repository.weatherAlert(0.0, 0.0))
        assertEquals(emptyList<Any>(), repository.forecastHourly(0.0, 0.0, "en", "UTC"))
    }

    private fun withRepository(readings: File?, body: suspend (WeatherServer, WeatherRepository) -> Unit) {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val weather = WeatherServer().also { w -> readings?.let { w.load(it) } }.start()
            try {
                // Set before launchMain, so the app started there sees this server's origin.
                System.setProperty("app.server.weatherkit.apple.com", weather.origin)
                awaitDestination(launchMain(server).get())
                // launchMain only waits for a destination; the alerts request depends on the
                // opened event, so the test also waits until the event flow holds one.
                waitFor { EventState.eventFlow.value != null }
                val app = ((RuntimeEnvironment.getApplication() as EventApplication).b() as SingletonComponentImpl).appComponent
                // The body may suspend; runBlocking on IO runs the repository's network calls off
                // the main looper's thread while the test waits for them.
                runBlocking(Dispatchers.IO) { body(weather, app.provider50.get() as WeatherRepository) }
            } finally {
                // The weather server is not under use, so this finally closes it even when an
                // assertion fails.
                weather.close()
            }
        }
    }
}
