/*
 * Checks the events overview, reached from the home's Switch event button and by a stored event id
 * the server no longer has, against an EventServer fed from JSON fixtures. EventState.currentEvent
 * outlives tests in the JVM, so before each test every observer is stripped from it by reflection
 * and its value cleared. After each test, this test's activity is destroyed and the value captured
 * in selectedBefore is put back. launch keeps the controller in main for that teardown, and shown
 * reads the texts of the current primary fragment.
 */
package nu.veldezo.event_core.feature.events_overview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import event.state.EventState
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.json.JSONObject
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer
import nu.veldezo.eventapp.waitFor
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class EventsOverviewTest {
    /**
     * JUnit builds a new instance for each test, so this is read before startWithoutEarlierScreens
     * clears the value and is restored afterwards.
     */
    private val selectedBefore = EventState.currentEvent.value
    private var main: ActivityController<MainActivity>? = null

    /**
     * A new process has no current event and no main screen observing it; earlier tests in this
     * JVM leave both behind (their main screens stay started and would follow this test's pick).
     */
    @Before
    fun startWithoutEarlierScreens() {
        // LiveData has no public way to list its observers, so its private mObservers map is read
        // by reflection.
        val field = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val observers = (field.get(EventState.currentEvent) as Iterable<Map.Entry<Observer<Any?>, Any>>).map { it.key }
        // The keys are first copied into a list, so removing observers does not change the map
        // while it is being walked.
        observers.forEach { EventState.currentEvent.removeObserver(it) }
        EventState.currentEvent.value = null
    }

    @After
    fun restoreTheSelectedEvent() {
        main?.pause()?.stop()?.destroy()
        // setValue notifies observers even when the value is equal, so the guard skips a needless
        // dispatch.
        if (EventState.currentEvent.value != selectedBefore) EventState.currentEvent.value = selectedBefore
    }

    @Test
    fun switchEventShowsTheServersEventsAndThePickedEventsHomeOpens() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            // The second event's home has updates of its own.
            val trail = JSONObject(File("src/test/resources/server/timeline.json").readText())
            // Changing the copy's first update title gives event 1202 a home whose text differs
            // from event 1201's.
            trail.getJSONArray("updates").getJSONObject(0).put("title", "Trail markers are out")
            server.timelines[1202L] = trail
            val host = launch(server)
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }

            // The home's "Switch event" button opens the overview of the server's events.
            val home = host.childFragmentManager.primaryNavigationFragment as TimelineFragment
            home.requireView().findViewById<View>(R.id.headerButton).performClick()
            waitFor({ "${shown(host)} ${server.received}" }) { "Dune Trail Run" in shown(host) }
            // The Switch event button leads to main_navigation_map_entry, the destination that
            // shows EventsOverviewFragment.
            assertEquals(R.id.main_navigation_map_entry, host.navController.currentDestination!!.id)
            assertTrue(host.childFragmentManager.primaryNavigationFragment is EventsOverviewFragment)
            assertTrue(shown(host).toString(), "Harbour City Marathon" in shown(host) && "Upcoming" in shown(host))

            // Picking the second event makes it the current one and opens its home.
            textView(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Dune Trail Run")!!.performClick()
            // Both must hold: the timeline fragment shows before the picked event's updates load.
            waitFor({ "${shown(host)} ${server.received}" }) {
                host.childFragmentManager.primaryNavigationFragment is TimelineFragment && "Trail markers are out" in shown(host)
            }
            assertEquals(R.id.main_navigation_home_entry, host.navController.currentDestination!!.id)
            // The picked id reaches the home as its Long event_id argument.
            assertEquals(1202L, host.navController.currentBackStackEntry!!.arguments!!.getLong("event_id"))
            assertEquals(1202L, EventState.currentEvent.value!!.id)
            assertTrue(server.received.contains("GET /v1/events/1202/timeline"))
        }
    }

    @Test
    fun aStoredEventTheServerNoLongerHasStartsAtTheOverviewOfItsEvents() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            // The event id handed over names no event the server holds: the start is no single
            // event app, and the overview of the events shows.
            val host = launch(server, "event_id" to "9999")
            // With event_id 9999, the server has no such event, and the app falls back to the
            // overview instead of a single-event home.
            waitFor({ "${shown(host)} ${server.received}" }) { "Harbour City Marathon" in shown(host) }
            assertEquals(R.id.main_navigation_map_entry, host.navController.currentDestination!!.id)
            assertTrue(host.childFragmentManager.primaryNavigationFragment is EventsOverviewFragment)
            assertTrue(shown(host).toString(), "Dune Trail Run" in shown(host))
            // The exact line shows the app asked for the stored event before falling back.
            assertTrue(server.received.contains("GET /v1/events/9999"))
        }
    }

    /**
     * The extras go to launchMain as string pairs; the controller is kept in main for the
     * teardown.
     */
    private fun launch(server: EventServer, vararg extras: Pair<String, String>): NavHostFragment =
        launchMain(server, *extras).also { main = it }.get().let { awaitDestination(it) }

    /**
     * When there is no primary fragment, or it has no view yet, this gives an empty list, so the
     * waiting checks are simply false.
     */
    private fun shown(host: NavHostFragment): List<String> =
        host.childFragmentManager.primaryNavigationFragment?.view?.let { textsOf(it) }.orEmpty()


    /**
     * Searches depth-first in child order for the first TextView whose whole text equals text;
     * null when none does.
     */
    private fun textView(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }
}
