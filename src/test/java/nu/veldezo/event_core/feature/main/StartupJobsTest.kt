/*
 * Launches MainActivity the way a phone does, optionally with intent extras, and checks what its
 * startup jobs do: which event's home opens, which requests reach the server, which service is
 * stopped, and where a finished-participant notification leads. Because EventState is shared
 * across the whole process, @Before records the selected event and @After restores it and tears
 * down any launched screen. The launch helper stores the controller before it waits for the graph,
 * so even a failed wait still leaves the screen for @After to close.
 */
package nu.veldezo.event_core.feature.main

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import event.state.EventState
import org.robolectric.RuntimeEnvironment
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer

/** The jobs that the main screen and its view model start on launch, run from the app's start. */
@RunWith(AppProcess::class)
class StartupJobsTest {

    private var main: ActivityController<MainActivity>? = null
    private var selectedBefore: Event? = null

    @Before
    fun rememberTheSelectedEvent() {
        selectedBefore = EventState.currentEvent.value
    }

    /** The selected event lives in a process-wide object: the next test finds it as it was. */
    @After
    fun restoreTheSelectedEvent() {
        main?.pause()?.stop()?.destroy()
        if (EventState.currentEvent.value != selectedBefore) EventState.currentEvent.value = selectedBefore
    }

    /** Launches as a phone does, with [extras] on the intent handed over, until the graph is set. */
    private fun launch(server: EventServer, vararg extras: Pair<String, String>): NavHostFragment =
        launchMain(server, *extras).also { main = it }.get().let { awaitDestination(it) }

    @Test
    fun anEventIdHandedOverOpensThatEventsHome() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val host = launch(server, "event_id" to "1202")

            assertEquals(R.id.main_navigation_home_entry, host.navController.currentDestination!!.id)
            // The handed-over string "1202" is read as the number 1202, and that event is fetched
            // by its id.
            assertEquals(1202L, host.navController.currentBackStackEntry!!.arguments!!.getLong("event_id"))
            assertTrue(server.received.contains("GET /v1/events/1202"))
        }
    }

    @Test
    fun aNonNumericEventIdFallsBackToTheFirstListedEvent() {
        // "twelve" does not parse as a number, so startup falls back to the first listed event,
        // 1201, taken from page 1 of the list.
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val host = launch(server, "event_id" to "twelve")

            assertEquals(R.id.main_navigation_home_entry, host.navController.currentDestination!!.id)
            assertEquals(1201L, host.navController.currentBackStackEntry!!.arguments!!.getLong("event_id"))
            assertTrue(server.received.contains("GET /v1/events?page=1"))
        }
    }

    @Test
    fun theResumedMainScreenStopsGpsTrackingWhileLiveTrackingIsOff() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            launch(server)

            // Robolectric records stop requests in order, and the first one must target
            // GpsTrackingService, since live tracking is off by default.
            val stopped = shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService
            assertEquals(GpsTrackingService::class.java.name, stopped.component!!.className)
        }
    }

    @Test
    fun aFinishedParticipantsNotificationLooksTheParticipantUpOnTheServer() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
                server.refresh.load(File("src/test/resources/server/startup_participants.json"))
                // The notification payload as JSON: participant 77, state FINISHED, race 31.
                val participant = """{"id":77,"first_name":"Ada","last_name":"Runner","start":"2027-06-12T20:00:00Z",""" +
                    """"race_id":31,"race_distance":10000.0,"state":"FINISHED","positions":{"overall":3,"gender":1},"speed":3.4}"""
                val host = launch(server, "category" to "participant_finished", "participant" to participant)
                // Polls for up to about five seconds until the participant detail destination is
                // reached, running main-thread work between checks.
                for (attempt in 0 until 100) {
                    shadowOf(Looper.getMainLooper()).idle()
                    if (host.navController.currentDestination!!.id == R.id.participant_detail) break
                    Thread.sleep(50)
                }

                // The participant is looked up by id, with a timestamp query added to the request.
                assertTrue(server.received.any { it.startsWith("GET /v1/participants/77?timestamp=") })
                assertEquals(R.id.participant_detail, host.navController.currentDestination!!.id)
                assertEquals(77L, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))
            }
    }
}
