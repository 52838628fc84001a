/*
 * Builds a StartupStateLoader by hand on a new AppComponent aimed at a local EventServer, and
 * checks what loadFirstEvent returns. With events listed, it must return the first listed event,
 * which is also set as EventState's race id and is fetched through page 1. With an empty first
 * page, it must return ReadyStartupState.
 */
package app.startup2

import U5.j_2
import app.bridge.TimelineRepository
import app.data.db2.OverlayDao2
import app.di2.AppComponent
import app.event.refresh.EventApi
import app.event.refresh.EventRepository
import app.event.ui.ReadyStartupState
import java.io.File
import kotlinx.coroutines.runBlocking
import rest.RestClient
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.eventapp.AppProcess
import event.state.EventState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.EventServer

@RunWith(AppProcess::class)
class StartupStateLoaderTest {

    @Test
    fun freshInstallStartsWithTheFirstEventTheApiLists() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val state = loadFirstEvent(server)

            assertEquals(1201L, (state as StartupState.EventApp).event.id)
            assertEquals(1201L, EventState.getRaceId())
            assertTrue(server.received.contains("GET /v1/events?page=1"))
        }
    }

    @Test
    fun anEmptyFirstPageGivesTheReadyState() {
        // Nothing is loaded into the server, so the first page lists no events and the loader must
        // give the ready state.
        EventServer().start().use { server ->
            assertEquals(ReadyStartupState.INSTANCE, loadFirstEvent(server))
        }
    }

    private fun loadFirstEvent(server: EventServer): StartupState {
        // The API property is pointed at this server before the component and its REST client are
        // created.
        System.setProperty("app.server.api.race-service.example", server.origin)
        val component = AppComponent(j_2(RuntimeEnvironment.getApplication()))
        val restClient = component.restClientProvider.get() as RestClient
        val database = component.databaseProvider.get() as EventDatabase
        // Both the repository's API and its DAO come from the same component.
        val loader = StartupStateLoader(
            EventRepository(restClient.create(EventApi::class.java), OverlayDao2(database)),
            TimelineRepository(),
        )
        // runBlocking because loadFirstEvent suspends; the test thread waits for its result.
        return runBlocking { loader.loadFirstEvent() }
    }
}
