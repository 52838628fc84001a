package nu.veldezo.event_core.feature.weather

import nu.veldezo.eventapp.composedTexts
import nu.veldezo.eventapp.clickComposed
import event.state.EventState
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import dates.Timex
import directions.WeatherForecastDestination
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.EventServer
import server.WeatherServer

@RunWith(AppProcess::class)
class WeatherForecastTest {

    /** The day the forecast opens for: now, as the weather shortcut writes it (MainActivity). */
    private val day = Timex.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ZonedDateTime.now())

    @Test
    fun weatherShortcutShowsTheForecastAndAnAlertOpensItsDetail() {
        servers(File("src/test/resources/server/weather.json")) { host, weather ->
            val sheet = waitForFragment<WeatherForecastBottomSheet>(host)
            waitFor({ "${composedTexts(sheet.requireView())} ${weather.received}" }) { composedTexts(sheet.requireView()).any { "mostly cloudy" in it } }
            val shown = composedTexts(sheet.requireView())
            assertTrue(shown.toString(), shown.any { it.startsWith("Now 11") })
            // A condition row (WeatherInfoRow): its title, then its value.
            assertTrue(shown.toString(), "Humidity" to "63%" in shown.zipWithNext())
            assertTrue(shown.toString(), "Severe gale warning" in shown)
            assertTrue(weather.received.toString(), weather.received.any { it.startsWith("GET /api/v1/weather/en/51.9225/4.47917?dataSets=forecastHourly") })
            assertTrue(weather.received.toString(), weather.received.any { it.startsWith("GET /api/v1/weather/en/51.9225/4.47917?dataSets=forecastDaily") })

            // The alert opens its detail sheet.
            clickComposed(sheet.requireView(), "Severe gale warning")
            val alert = waitForFragment<WeatherAlertDetailBottomSheet>(host)
            waitFor({ "${composedTexts(alert.requireView())}" }) { "KNMI" in composedTexts(alert.requireView()) }
            assertTrue("https://weather.example/alerts/storm-1" in composedTexts(alert.requireView()))
            assertEquals(R.id.weather_alert, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun placeTheWeatherServiceKnowsNothingOfShowsNoForecast() {
        servers(null) { host, weather ->
            val sheet = waitForFragment<WeatherForecastBottomSheet>(host)
            waitFor({ "${weather.received}" }) { weather.received.any { "dataSets=weatherAlerts" in it } }
            idle()
            val shown = composedTexts(sheet.requireView())
            // No summary, condition rows or alerts; the measures still show.
            assertTrue(shown.toString(), shown.none { it.startsWith("Now") || it.endsWith("%") })
            assertTrue(shown.toString(), "Temperature" in shown)
        }
    }

    /** Starts the app on the event's home and opens the weather forecast as the weather shortcut does. */
    private fun servers(readings: File?, body: (NavHostFragment, WeatherServer) -> Unit) {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val weather = WeatherServer().also { w -> readings?.let { w.load(it) } }.start()
            try {
                System.setProperty("app.server.weatherkit.apple.com", weather.origin)
                val host = awaitDestination(launchMain(server).get())
                waitFor({ "${host.navController.currentDestination} ${host.childFragmentManager.fragments} ${host.childFragmentManager.primaryNavigationFragment}" }) { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
                // The directions that the launcher's weather shortcut opens (MainActivity), once the event's home shows its event.
                waitFor { EventState.eventFlow.value != null }
                host.navController.navigate(WeatherForecastDestination(day))
                body(host, weather)
            } finally {
                weather.close()
            }
        }
    }

    private inline fun <reified T : Fragment> waitForFragment(host: NavHostFragment): T {
        waitFor({ "${host.childFragmentManager.fragments} ${host.navController.currentDestination}" }) {
            host.childFragmentManager.fragments.any { it is T && it.view != null }
        }
        return host.childFragmentManager.fragments.first { it is T } as T
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}
