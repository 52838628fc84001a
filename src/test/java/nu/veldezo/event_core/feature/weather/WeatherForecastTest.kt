/*
 * UI tests of the weather forecast sheet, reached through the launcher shortcut that MainActivity
 * publishes. servers starts the event and weather servers and launches the app, then waits until
 * both the event flow and the current event are set. It takes the "open_weather_forecast" dynamic
 * shortcut and starts a second MainActivity with that shortcut's intent. The body receives that
 * activity's nav host and the weather server. Each test first waits via waitForFragment for the
 * sheet to have a view, then reads the sheet's Compose texts and compares them with the requests
 * the server recorded.
 */
package nu.veldezo.event_core.feature.weather

import nu.veldezo.eventapp.composedTexts
import nu.veldezo.eventapp.clickComposed
import event.state.EventState
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.core.content.pm.ShortcutManagerCompat
import nu.veldezo.event_core.feature.main.MainActivity
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openScreens
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.EventServer
import server.WeatherServer

@RunWith(AppProcess::class)
class WeatherForecastTest {

    @Test
    fun weatherShortcutShowsTheForecastAndAnAlertOpensItsDetail() {
        servers(File("src/test/resources/server/weather.json")) { host, weather ->
            val sheet = waitForFragment<WeatherForecastBottomSheet>(host)
            // Replies arrive asynchronously, so the test waits for the condition text before
            // reading; a failure message includes the shown texts and the received requests.
            waitFor({ "${composedTexts(sheet.requireView())} ${weather.received}" }) { composedTexts(sheet.requireView()).any { "mostly cloudy" in it } }
            val shown = composedTexts(sheet.requireView())
            // Matches the summary line, which begins with the whole degrees of weather.json's
            // current temperature, 11.4.
            assertTrue(shown.toString(), shown.any { it.startsWith("Now 11") })
            // A condition row (WeatherInfoRow): its title, then its value.
            assertTrue(shown.toString(), "Humidity" to "63%" in shown.zipWithNext())
            assertTrue(shown.toString(), "Severe gale warning" in shown)
            // An alert that has expired is not shown.
            assertTrue(shown.toString(), "Ground frost warning" !in shown)
            // The sheet asks for the opened event's coordinates from events.json, with the
            // language "en".
            assertTrue(weather.received.toString(), weather.received.any { it.startsWith("GET /api/v1/weather/en/51.9225/4.47917?dataSets=forecastHourly") })
            assertTrue(weather.received.toString(), weather.received.any { it.startsWith("GET /api/v1/weather/en/51.9225/4.47917?dataSets=forecastDaily") })

            // The alert opens its detail sheet.
            clickComposed(sheet.requireView(), "Severe gale warning")
            // Tapping the alert navigates to the alert detail sheet, which is waited for in the
            // same nav host.
            val alert = waitForFragment<WeatherAlertDetailBottomSheet>(host)
            waitFor({ "${composedTexts(alert.requireView())}" }) { "KNMI" in composedTexts(alert.requireView()) }
            assertTrue("https://weather.example/alerts/storm-1" in composedTexts(alert.requireView()))
            // The navigation graph's current destination must be the weather_alert entry, not just
            // a fragment on screen.
            assertEquals(R.id.weather_alert, host.navController.currentDestination?.id)
        }
    }

    @Test
    fun windyWeatherIsCalledWindy() {
        val readings = File.createTempFile("weather", ".json").apply { deleteOnExit() }
        // replaceFirst changes only the first "MostlyCloudy" in the file, and the test expects it
        // to be the condition behind the "Now" line.
        readings.writeText(File("src/test/resources/server/weather.json").readText().replaceFirst("\"MostlyCloudy\"", "\"Windy\""))
        servers(readings) { host, weather ->
            val sheet = waitForFragment<WeatherForecastBottomSheet>(host)
            waitFor({ "${composedTexts(sheet.requireView())} ${weather.received}" }) { composedTexts(sheet.requireView()).any { it.startsWith("Now 11") } }
            val now = composedTexts(sheet.requireView()).first { it.startsWith("Now 11") }
            // The summary must name the wind and must not fall back to "clear".
            assertTrue(now, "windy" in now && "clear" !in now)
        }
    }

    @Test
    fun placeTheWeatherServiceKnowsNothingOfShowsNoForecast() {
        servers(null) { host, weather ->
            val sheet = waitForFragment<WeatherForecastBottomSheet>(host)
            // Waits until the alerts request has been made; the following idle lets the empty
            // replies be applied before the texts are read.
            waitFor({ "${weather.received}" }) { weather.received.any { "dataSets=weatherAlerts" in it } }
            idle()
            val shown = composedTexts(sheet.requireView())
            // No summary, condition rows or alerts; the measures still show.
            assertTrue(shown.toString(), shown.none { it.startsWith("Now") || it.endsWith("%") })
            assertTrue(shown.toString(), "Temperature" in shown)
        }
    }

    /** Starts the app on the event's home, then opens the weather forecast from the launcher's weather shortcut. */
    private fun servers(readings: File?, body: (NavHostFragment, WeatherServer) -> Unit) {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val weather = WeatherServer().also { w -> readings?.let { w.load(it) } }.start()
            try {
                // Set before launchMain, so the app started there sees this server's origin.
                System.setProperty("app.server.weatherkit.apple.com", weather.origin)
                val first = launchMain(server).get()
                // The shortcut is looked up on the first activity, so both the event flow and the
                // current event must be set first.
                waitFor { EventState.eventFlow.value != null && EventState.currentEvent.value != null }
                // The user taps the launcher's "Weather forecast" shortcut, which MainActivity pushed.
                val shortcut = ShortcutManagerCompat.getDynamicShortcuts(first).first { it.id == "open_weather_forecast" }
                // setup runs the activity through create, start and resume; adding it to
                // openScreens lets closeScreens destroy it after the test.
                val main = Robolectric.buildActivity(MainActivity::class.java, shortcut.intent).setup().also { openScreens.add(it) }.get()
                // Waits on the second activity's nav host, because the shortcut's intent is what
                // opens the forecast.
                body(awaitDestination(main), weather)
            } finally {
                weather.close()
            }
        }
    }

    /**
     * The reified T lets the check test the type; a match counts only once its view exists,
     * because callers read requireView right away.
     */
    private inline fun <reified T : Fragment> waitForFragment(host: NavHostFragment): T {
        waitFor({ "${host.childFragmentManager.fragments} ${host.navController.currentDestination}" }) {
            host.childFragmentManager.fragments.any { it is T && it.view != null }
        }
        // waitFor has ensured that a T with a view exists, so first does not throw here.
        return host.childFragmentManager.fragments.first { it is T } as T
    }

    /**
     * idleFor advances the main looper's clock by 50 ms and runs the tasks that fall due in that
     * span.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
}
