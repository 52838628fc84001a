/*
 * Checks that data tied to an opened event is written to local storage and read back. The app is
 * launched against an event server loaded from a JSON file, and the test waits until an event id
 * is stored in the preferences. That id then keys the forecast, settings and article rows. The
 * repositories come from the app's DI component, and all writes go through their generated DAO
 * members directly, inside one runBlocking on the IO dispatcher.
 */
package nu.veldezo.event_core.data.db

import app.data.db2.EventSettingsLoader
import app.event.refresh.ArticleRepository
import app.event.refresh.WeatherRepository
import app.event.ui.AnonymousSettings
import app.event.ui.DailyForecast
import dao.WeatherListInsertCallable
import di.SingletonComponentImpl
import java.io.File
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.Article
import nu.veldezo.event_core.data.model.ArticleType
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.WeatherCondition
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.EventApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import preferences.AppPreferences
import repository.EventDetailRepository
import server.EventServer

@RunWith(AppProcess::class)
class StoredEventDataTest {

    @Test
    fun weatherSettingsAndArticlesOfTheOpenedEventAreStoredAndReadBack() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            awaitDestination(launchMain(server).get()) { AppPreferences.getEventId() != null }
            // The awaitDestination condition above guarantees the id is set by this point.
            val eventId = AppPreferences.getEventId()!!
            val app = ((RuntimeEnvironment.getApplication() as EventApplication).b() as SingletonComponentImpl).appComponent

            // Runs the DAO calls off the main thread and blocks the test until they finish.
            runBlocking(Dispatchers.IO) {
                // The weather repository keeps a fetched forecast of the opened event and reads it
                // back without asking the weather service again while it is fresh.
                val weather = app.provider50.get() as WeatherRepository
                val day = "2026-06-14T00:00:00+02:00"
                val forecast = DailyForecast(ZonedDateTime.parse(day), 21.5, 12.0, WeatherCondition.PARTLY_CLOUDY,
                    3.0, 55.0, 0.2, 0.0, 5, 4.0, System.currentTimeMillis(), eventId)
                WeatherListInsertCallable(weather.weatherDao, listOf(forecast), 0).call()
                // The read asks for the range from the stored day up to the next one, so the
                // stored row falls inside it.
                val read = weather.getDailyForecast(52.1, 5.1, day, "2026-06-15T00:00:00+02:00", 60)
                // Compares condition and maximum temperature as a pair, so a null read fails the
                // assertion rather than throwing.
                assertEquals(WeatherCondition.PARTLY_CLOUDY to 21.5, read?.let { it.conditionCode to it.temperatureMax })

                // The event's settings kept without an account; an event with none stored reads null.
                val settingsDao = (app.provider36.get() as EventDetailRepository).anonymousDao
                settingsDao.`__insertAdapterOfEventSettings`.insert(AnonymousSettings(eventId, EventSettings(general = true, liveTracking = true)))
                // The stored settings must read back equal to what was inserted, flags included.
                assertEquals(AnonymousSettings(eventId, EventSettings(general = true, liveTracking = true)), storedSettings(settingsDao, eventId))
                // eventId + 1 has no row, so the loader gives null.
                assertNull(storedSettings(settingsDao, eventId + 1))

                // The article repository's DAO writes the event's articles.
                val articleDao = (app.provider11.get() as ArticleRepository).articleListDao
                articleDao.`__insertAdapterOfWeather`.insert(Article(3, ArticleType.GENERAL, null, "Route changes", "Start moved",
                    "The start moved to the square.", null, null, ZonedDateTime.parse(day), false, false))
                // Reads only the first row's title, or null if the table is empty.
                val titles = articleDao.`__db`.query("SELECT title FROM article", null).use { if (it.moveToFirst()) it.getString(0) else null }
                assertEquals("Route changes", titles)
            }
        }
    }

    /**
     * Runs a query for one event's anonymous settings through the settings loader and returns its
     * result, which is null when no row matches.
     */
    private fun storedSettings(dao: app.data.db2.EventSettingsDao, eventId: Long): Any? {
        val query = J2.h_2.a(1, "SELECT * FROM anonymous_settings WHERE eventId = ?")
        // The event id is the query's single argument, bound at index 1 before the loader runs.
        query.bindLong(1, eventId)
        return EventSettingsLoader(dao, query, 1).call()
    }
}
