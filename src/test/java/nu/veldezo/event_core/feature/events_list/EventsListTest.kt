/*
 * Drives the app's main screen against a local EventServer fed from JSON fixtures and checks the
 * event lists: the full list, search with and without matches, saved events, and that picking a
 * row opens that event's timeline home. Each test starts the server, then start launches the main
 * activity, keeps its controller in launched and waits for the timeline home. The test then
 * navigates, polls until the host's primary fragment has the expected type and reads that
 * fragment's RecyclerView. Checks compare row texts and the "METHOD path" lines the server
 * received. EventState.currentEvent is shared across tests, so it is cleared before each one and
 * the activity is destroyed after.
 */
package nu.veldezo.event_core.feature.events_list

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import event.state.EventState
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer
import nu.veldezo.eventapp.waitFor
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class EventsListTest {

    @Test
    fun eventsListShowsTheServersEventsAndAPickedEventOpensItsHome() {
        // use closes the server when the block ends, also when an assertion inside it throws, so
        // each test owns its server only for its body.
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val (main, host) = start(server)
            // From the home's "Switch event" to the events overview, and from there to the list.
            host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.headerButton)!!.performClick()
            // The header click navigates asynchronously, so the test polls for the overview before
            // navigating on from it to the list.
            waitFor { host.childFragmentManager.primaryNavigationFragment is EventsOverviewFragment }
            main.navController.navigate(R.id.events_list)
            waitFor { host.childFragmentManager.primaryNavigationFragment is EventsListFragment }
            val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            val events = list.findViewById<RecyclerView>(R.id.rv_events)!!
            // Rows arrive from the server after the fragment shows, so the test waits for a row
            // instead of reading the list at once; the first lambda renders the current rows and
            // the received requests to describe the state.
            waitFor({ "${textsOf(events)} ${server.received}" }) { "Dune Trail Run" in textsOf(events) }
            // The message is the row texts, so a failure shows what the list held.
            assertTrue(textsOf(events).toString(), "Harbour City Marathon" in textsOf(events))

            // The user picks the second event: its home opens.
            pickOpensItsHome(host, server, events, "Dune Trail Run", 1202L)
        }
    }

    @Test
    fun searchNarrowsTheEventsToThoseThatMatchTheQuery() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val (main, host) = start(server)
            // Search is opened straight from the home through the activity's NavController, not
            // through the overview.
            main.navController.navigate(R.id.search_events)
            waitFor { host.childFragmentManager.primaryNavigationFragment is SearchEventsFragment }
            val search = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            val events = search.findViewById<RecyclerView>(R.id.rv_events)!!
            waitFor({ "${textsOf(events)} ${server.received}" }) { "Harbour City Marathon" in textsOf(events) }

            // Setting the text alone starts the query; the old rows stay until its answer arrives,
            // so the next wait is on the unmatched event leaving.
            search.findViewById<EditText>(R.id.search_text)!!.setText("dune")
            waitFor({ "${textsOf(events)} ${server.received}" }) { "Harbour City Marathon" !in textsOf(events) }
            // The typed text goes to the server unchanged as the query parameter.
            assertTrue(server.received.toString(), "GET /v1/events?query=dune" in server.received)
            // Comparing the whole list also fails on any extra row left beside the match.
            assertEquals(listOf("Dune Trail Run"), textsOf(events))
        }
    }

    @Test
    fun aSearchThatMatchesNothingSaysSo() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val (main, host) = start(server)
            main.navController.navigate(R.id.search_events)
            waitFor { host.childFragmentManager.primaryNavigationFragment is SearchEventsFragment }
            val search = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            val events = search.findViewById<RecyclerView>(R.id.rv_events)!!
            waitFor({ "${textsOf(events)}" }) { "Harbour City Marathon" in textsOf(events) }

            search.findViewById<EditText>(R.id.search_text)!!.setText("zzz")
            // The note shows once the query starts; the list empties when its answer arrives.
            waitFor({ "${textsOf(events)} ${server.received}" }) { "No events found" in textsOf(events) && "Harbour City Marathon" !in textsOf(events) }
            assertTrue(server.received.toString(), "GET /v1/events?query=zzz" in server.received)
            // The empty-result note must not come with the non-matching event left in the list.
            assertFalse(textsOf(events).toString(), "Dune Trail Run" in textsOf(events))
        }
    }

    @Test
    fun savedEventsShowTheEventsTheUserSavedFromTheDatabase() {
        // Saved events use the list_events.json fixture, whose events differ from events.json.
        EventServer().load(File("src/test/resources/server/list_events.json")).start().use { server ->
            val (main, host) = start(server)
            main.navController.navigate(R.id.saved_events)
            waitFor { host.childFragmentManager.primaryNavigationFragment is SavedEventsFragment }
            val saved = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            // This screen's list has the id recycler_view, not rv_events as on the list and search
            // screens.
            val events = saved.findViewById<RecyclerView>(R.id.recycler_view)!!
            // The view model is read only so the wait can describe its sync errors and status too.
            val sync = (host.childFragmentManager.primaryNavigationFragment as SavedEventsFragment).eventsViewModel
            waitFor({ "${textsOf(events)} ${server.received} ${sync.syncErrors.value} ${sync.syncStatus.value}" }) { "Canal Night Ride" in textsOf(events) }
            // Even though the rows come from the database, opening the screen still fetches the
            // categories from the server.
            assertTrue(server.received.toString(), "GET /v1/events/categories" in server.received)
            // Order counts: exactly these two rows, Dune Trail Run first.
            assertEquals(listOf("Dune Trail Run", "Canal Night Ride"), textsOf(events))
        }
    }

    @Test
    fun aPickedSearchResultOpensItsHome() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val (main, host) = start(server)
            main.navController.navigate(R.id.search_events)
            waitFor { host.childFragmentManager.primaryNavigationFragment is SearchEventsFragment }
            val events = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_events)!!
            waitFor({ "${textsOf(events)} ${server.received}" }) { "Dune Trail Run" in textsOf(events) }

            // In the events.json fixture, Dune Trail Run has id 1202, so its timeline request
            // names that id.
            pickOpensItsHome(host, server, events, "Dune Trail Run", 1202L)
        }
    }

    @Test
    fun aPickedSavedEventOpensItsHomeAndTheActionButtonOpensTheEventsList() {
        EventServer().load(File("src/test/resources/server/list_events.json")).start().use { server ->
            val (main, host) = start(server)
            main.navController.navigate(R.id.saved_events)
            waitFor { host.childFragmentManager.primaryNavigationFragment is SavedEventsFragment }
            val saved = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            // The action button opens the events list; only the navigation is checked, then the
            // test returns.
            saved.findViewById<View>(R.id.action_button)!!.performClick()
            waitFor { host.childFragmentManager.primaryNavigationFragment is EventsListFragment }

            // Popping back leaves the events list and returns to the saved events.
            host.navController.popBackStack()
            waitFor { host.childFragmentManager.primaryNavigationFragment is SavedEventsFragment }
            // The saved screen's view is looked up again after the pop, because a fragment's view
            // is destroyed when navigation leaves it and rebuilt on return.
            val events = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
            waitFor({ "${textsOf(events)} ${server.received}" }) { "Canal Night Ride" in textsOf(events) }
            // Canal Night Ride has id 1203 in list_events.json.
            pickOpensItsHome(host, server, events, "Canal Night Ride", 1203L)
        }
    }

    /**
     * Set by start so closeMain can tear down the activity the test launched; it stays null in a
     * test that never launched one.
     */
    private var launched: ActivityController<MainActivity>? = null

    /** Starts with no event selected, as a new process does (an earlier test may have chosen one). */
    @Before
    fun noEventSelected() {
        // currentEvent is static state kept across tests in the JVM, so a value from an earlier
        // test would change where the app starts.
        EventState.currentEvent.value = null
    }

    /** Closes the main screen, so that it follows no app state in the next test. */
    @After
    fun closeMain() {
        // The safe calls make this do nothing when no activity was launched; pause, stop and
        // destroy run in lifecycle order.
        launched?.pause()?.stop()?.destroy()
    }

    /** Starts the app as MainActivityTest does; returns the main screen and its navigation host. */
    private fun start(server: EventServer): Pair<MainActivity, NavHostFragment> {
        val controller = launchMain(server)
        launched = controller
        val main = controller.get()
        // awaitDestination hands back the activity's NavHostFragment, through which all later
        // navigation and lookups go.
        val host = awaitDestination(main)
        // With no event selected the app still opens on the timeline home; every test starts its
        // navigation from there.
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        return main to host
    }

    /** Taps the row of [events] named [name]: the home of event [id] opens, its timeline fetched from [server]. */
    private fun pickOpensItsHome(host: NavHostFragment, server: EventServer, events: RecyclerView, name: String, id: Long) {
        // row only searches children that are attached, so the named event must be on screen and
        // not scrolled off.
        row(events, name).performClick()
        // The timeline request for the id is the first sign that the pick took effect; only then
        // are the fragment type and id checked.
        waitFor({ "${server.received}" }) { "GET /v1/events/$id/timeline" in server.received }
        val home = host.childFragmentManager.primaryNavigationFragment
        assertTrue("$home", home is TimelineFragment)
        // The id the home loads must be the picked row's id, e.g. 1202 for Dune Trail Run.
        assertEquals(id, (home as TimelineFragment).timelineViewModel.eventId)
    }

    /** The shown row of [list] whose text is [text]. */
    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in textsOf(it) }

}
