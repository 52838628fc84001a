/*
 * Launches the app against a local EventServer before each test, then drives each refresh path of
 * the app's repositories and checks two things: the requests logged in `server.received`, and what
 * ended up in the app's EventDatabase or in the server's `refresh` data. The repositories are
 * built from the providers of the AppComponent taken from the running application, so they work on
 * the same database and REST client as the app. The text() helper reads single stored values back
 * with raw SQL. Only the last test waits on the main looper instead of suspending in runBlocking.
 */
package app.event.refresh

import android.os.Looper
import androidx.lifecycle.liveData
import app.data.db2.OverlayDao2
import app.di2.AppComponent
import app.weatherkit.ParticipantApi
import app.weatherkit.ShortcutApi
import dao.ListShortcutsCacheDao
import dao.LivePassingDao
import dao.ParticipantDao
import dao.ParticipantMultiSportStatsDao
import dao.ParticipantSplitsDao
import dao.ShortcutsDao
import di.SingletonComponentImpl
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.EventApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import rest.RestClient
import server.EventServer

/**
 * The data refreshes, run after the app has started as a phone starts it (the home of the first
 * listed event, 1201, is shown) on the repositories of the app's own component, against the event
 * API's stand-in.
 */
@RunWith(AppProcess::class)
class DataRefreshTest {
    /**
     * Started in startApp and closed in stopServer; the tests' request assertions read its
     * received log.
     */
    private lateinit var server: EventServer
    /**
     * Taken from the running application after launch; every repository helper below is built from
     * its providers.
     */
    private lateinit var component: AppComponent

    @Before
    fun startApp() {
        // Both event files go into the one server; the tests rely on events 1201, 1202 and 1203
        // being served.
        server = EventServer()
            .load(File("src/test/resources/server/events.json"))
            .load(File("src/test/resources/server/refresh_events.json"))
        // Refresh data backs the participant, device and profile state that tests read back
        // through server.refresh.
        server.refresh.load(File("src/test/resources/server/refresh.json"))
        // The server must be listening before launchMain(server), since the app's startup requests
        // go to it.
        server.start()
        // get() yields the launched activity, whose application holds the component.
        val main = launchMain(server).get()
        val app = main.application as EventApplication
        // The application's component is cast to SingletonComponentImpl to reach appComponent, the
        // source of every provider used below; b() is used as it stands.
        component = (app.b() as SingletonComponentImpl).appComponent
    }

    /**
     * JUnit runs this after every test, failing ones included, so each startApp can start a new
     * server.
     */
    @After
    fun stopServer() = server.close()

    /**
     * A getter, so each access asks the provider again; the DAOs and raw queries below all go
     * through it.
     */
    private val database get() = component.databaseProvider.get() as EventDatabase

    /** The event repository as the startup's loader builds it. */
    private fun events() = EventRepository(
        (component.restClientProvider.get() as RestClient).create(EventApi::class.java),
        OverlayDao2(database),
    )

    /** The participant repository as the startup's view model is given it. */
    private fun participants() = ParticipantRepository(
        component.participantApiProvider.get() as ParticipantApi,
        ParticipantDao(database),
        ParticipantSplitsDao(database),
        ParticipantMultiSportStatsDao(database),
        LivePassingDao(database),
    )

    /**
     * Taken straight from the component's provider21 rather than built by hand like the other
     * repositories.
     */
    private fun profiles() = component.provider21.get() as ProfileRepository

    /**
     * Runs the query on Dispatchers.IO and returns the first column of the first row as a string,
     * or null when no row matches; for example, after the shortcut refresh, text("SELECT btn_text
     * FROM shortcuts WHERE id = ?", 7) gives "See the waves".
     */
    private suspend fun text(sql: String, vararg args: Any?): String? = withContext(Dispatchers.IO) {
        // use closes the cursor even when moveToFirst or getString throws.
        database.query(sql, args).use { if (it.moveToFirst()) it.getString(0) else null }
    }

    @Test
    fun eventByIdListAndPageComeFromTheServerAndTheListIsStored() = runBlocking {
        val repository = events()
        assertEquals("Dune Trail Run", repository.fetchById("1202").name)
        assertEquals(listOf(1201L, 1202L, 1203L), repository.fetchList().items.map { it.id })
        assertEquals(listOf(1201L, 1202L, 1203L), repository.fetchPage().items.map { it.id })
        assertEquals("Harbour Night Run", repository.fetchEvent(1203L)?.name)
        assertTrue(server.received.contains("GET /v1/events/1202"))
        assertTrue(server.received.contains("GET /v1/events"))
        assertTrue(server.received.contains("GET /v1/events?race_id=1201"))
    }

    @Test
    fun eventsOfASharedListTokenAndTheFollowedGroupAreFetchedAndCached() = runBlocking {
        val repository = events()
        assertEquals(listOf("Dune Trail Run"), repository.base64TokenFetch("dune").items.map { it.name })
        assertTrue(server.received.contains("GET /v1/events?token=ZHVuZQ%3D%3D&per_page=30"))

        assertEquals(listOf(1203L), repository.pagedCollectionPaging().items.map { it.id })
        assertTrue(server.received.contains("GET /v1/events/categories"))
        assertTrue(text("SELECT events FROM favourite_events_cache WHERE id = ?", -1)!!.contains("Harbour Night Run"))
    }

    @Test
    fun participantRefreshesStoreWhatTheServerSends() = runBlocking {
        val repository = participants()
        assertEquals("Ana", ParticipantRefresh(repository, 501L).refresh().firstName)
        assertTrue(server.received.contains("GET /v1/participants/501?timestamp=1201"))
        assertEquals("1042", ParticipantDao(database).getById(501L)?.startNumber)

        // The PATCH is matched by prefix only, so its timestamp value is left open.
        repository.updateParticipantMap(501L, mapOf("start_number" to "77"))
        assertEquals("77", ParticipantDao(database).getById(501L)?.startNumber)
        assertTrue(server.received.any { it.startsWith("PATCH /v1/participants/501?timestamp=") })

        // Key 502 is the participant to follow; the request still goes to participant 501's
        // following endpoint.
        ParticipantFollowRefresh(repository, 501L, linkedMapOf(502L to true)).refresh()
        assertTrue(server.received.contains("PUT /v1/participants/501/following?race_id=1201"))
        assertTrue(server.refresh.participants.getValue(502L).getBoolean("is_following"))
    }

    @Test
    fun sponsorsOfAParticipantAreStoredWithIt() = runBlocking {
        val legs = SponsorRefresh(participants(), 501L).refresh()
        assertEquals(3, legs.size)
        assertTrue(server.received.contains("GET /v1/participants/501/sponsors?race_id=1201"))
        assertTrue(text("SELECT stats FROM participant_multisport_stats WHERE participantId = ?", 501)!!.contains("PT1H5M"))
    }

    @Test
    fun aShortcutIsFetchedForTheEventAndCached() = runBlocking {
        val shortcuts = ShortcutCacheRepository(
            ListShortcutsCacheDao(database),
            ShortcutsDao(database),
            (component.restClientProvider.get() as RestClient).create(ShortcutApi::class.java),
        )
        assertEquals("Start times", ShortcutCacheRefresh(shortcuts, 7L).refresh().name)
        assertTrue(server.received.contains("GET /v1/shortcuts/7?race_id=1201"))
        assertEquals("See the waves", text("SELECT btn_text FROM shortcuts WHERE id = ?", 7))
    }

    @Test
    fun theProfileIsSavedForTheEventThenRefreshedAndStored() = runBlocking {
        val repository = profiles()
        repository.sessionProfile(linkedMapOf("first_name" to "Ana", "last_name" to "Ruiz"))
        assertTrue(server.received.contains("POST /v1/events/1201/profile"))
        assertEquals("Ana", repository.profileRefresh().profile.firstName)
        assertTrue(server.received.contains("GET /v1/events/1201/profile"))
        assertEquals("Ruiz", repository.getProfile()?.lastName)
    }

    @Test
    fun theDeviceIsRegisteredWithItsPushToken() = runBlocking {
        RegisterDeviceContinuation(component.provider61.get() as LiveViewModel, "push-token-1")()
        assertTrue(server.received.contains("POST /v1/devices"))
        assertEquals("push-token-1", server.refresh.devices.single().getString("token"))
        assertEquals("android", server.refresh.devices.single().getString("device"))
    }

    @Test
    fun aCacheResetDropsTheEventsProfileOnTheServer() = runBlocking {
        val repository = profiles()
        repository.sessionProfile(linkedMapOf("first_name" to "Ana", "last_name" to "Ruiz"))
        repository.clearCache()
        assertTrue(server.received.contains("DELETE /v1/profile/cache"))
        assertTrue(server.refresh.eventProfiles.isEmpty())
    }

    @Test
    fun aParticipantsPassingsAreAskedOfTheServer() = runBlocking {
        (component.provider59.get() as PassingRepository).fetchParticipantPassings(501L)
        assertTrue(server.received.toString(), server.received.any { it.startsWith("GET /v1/participants/501/passings?timestamp=") })
    }

    @Test
    fun aParticipantTheServerDoesNotKnowStillShowsWhatIsStored() {
        val repository = participants()
        val shown = ArrayList<Participant?>()
        liveData<Participant?> { ParticipantRefreshTask(repository, 999L).refresh(this) }.observeForever { shown.add(it) }
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertTrue(server.received.contains("GET /v1/participants/999?timestamp=1201"))
        assertEquals(1, shown.size)
        assertNull(shown.single())
    }
}
