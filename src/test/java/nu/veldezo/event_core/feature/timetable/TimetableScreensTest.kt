/*
 * Robolectric tests for the event timetable and the program sheet, each against a local
 * EventServer serving events.json with extra data per test. startHome launches the main screen,
 * stores the controller for @After teardown and waits for the home; @Before clears the selected
 * event first. The timetable is reached by direct navigation with an eventId argument or through a
 * news row, and the program sheet through the home's "Programme" shortcut. awaitTimetable, tap and
 * allViews find the shown fragment or view and click it. The tests check the schedule shown, the
 * hidden list when no schedule exists and the server's program requests.
 */
package nu.veldezo.event_core.feature.timetable

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import event.state.EventState
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.waitFor
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class TimetableScreensTest {
    /**
     * Stays null until startHome or a direct launch sets it, and the safe calls in closeMain then
     * skip the teardown.
     */
    private var launched: ActivityController<MainActivity>? = null

    /** Starts with no event selected, as a new process does (an earlier test may have chosen one). */
    @Before
    fun noEventSelected() {
        EventState.currentEvent.value = null
    }

    @After
    fun closeMain() {
        // Each call in the chain returns the controller, so the activity goes through pause, stop
        // and destroy in that order.
        launched?.pause()?.stop()?.destroy()
    }

    @Test
    fun timetableShowsTheEventsScheduleFromTheServer() {
        server().use { server ->
            server.raceRoutes.programs[1201L] = SCHEDULE
            val host = startHome(server)
            // No built code opens the timetable yet: its destination, with the event the home shows.
            host.navController.navigate(R.id.timetable, bundleOf("eventId" to 1201L))
            val timetable = awaitTimetable(host)
            waitFor({ "${textsOf(timetable.requireView())} ${server.received}" }) { "Marathon start" in textsOf(timetable.requireView()) }
            val shown = textsOf(timetable.requireView())
            assertTrue(shown.toString(), "Start area opens" in shown && "Bring your start number." in shown)
            assertTrue(server.received.contains("GET /v1/events/1201/program"))
            // Once the entries show, the progress bar must be hidden.
            assertFalse(timetable.requireView().findViewById<View>(R.id.progress_bar).isShown)
        }
    }

    @Test
    fun timetableOfAnEventWithoutScheduleHidesTheList() {
        server().use { server ->
            val host = startHome(server)
            host.navController.navigate(R.id.timetable, bundleOf("eventId" to 1201L))
            val timetable = awaitTimetable(host)
            waitFor({ "${server.received}" }) { server.received.contains("GET /v1/events/1201/program") }
            // Waiting for the progress bar to hide, then idling, lets the empty result reach the
            // layout before the list's visibility is checked.
            waitFor { !timetable.requireView().findViewById<View>(R.id.progress_bar).isShown }
            idle()
            assertFalse(timetable.requireView().findViewById<View>(R.id.recycler_view).isShown)
        }
    }

    @Test
    fun newsOfficialResultsRowOpensTheCurrentEventsTimetable() {
        server().use { server ->
            server.raceRoutes.programs[1201L] = SCHEDULE
            // A single notification of type "official_results" for event 1201, with no image and
            // not yet read.
            server.contentRoutes.notifications[1201L] = mutableListOf(JSONObject(
                """{"type": "official_results", "id": 704, "title": "Official results are out", "image_url": null, "time": "2027-04-18T16:00:00Z", "read_at": null}"""))
            val host = startHome(server)
            openTab(launched!!.get(), R.id.main_navigation_news_entry)
            waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment is NotificationsFragment }
            val news = host.childFragmentManager.primaryNavigationFragment as NotificationsFragment
            waitFor({ "${textsOf(news.requireView())} ${server.received}" }) { "Official results are out" in textsOf(news.requireView()) }
            tap(news.requireView(), "Official results are out")
            val timetable = awaitTimetable(host)
            // The timetable opened from the news row is expected under the results tab's
            // destination, not the standalone timetable destination.
            assertTrue(host.navController.currentDestination?.id == R.id.main_navigation_results_entry)
            waitFor({ "${textsOf(timetable.requireView())} ${server.received}" }) { "Marathon start" in textsOf(timetable.requireView()) }
            assertTrue(server.received.contains("GET /v1/events/1201/program"))
        }
    }

    @Test
    fun programmeShortcutOpensTheProgramSheetWithItsItems() {
        server().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            server.contentRoutes.load(File("src/test/resources/server/content.json"))
            server.raceRoutes.programs[1201L] = SCHEDULE
            // Launched directly, but still stored so that closeMain tears it down.
            val main = launchMain(server).also { launched = it }.get()
            val host = awaitDestination(main)
            // The home's "Programme" shortcut opens the program.
            waitFor { main.findViewById<RecyclerView>(R.id.timelineRecycler)?.adapter?.itemCount ?: 0 > 3 }
            // The list is scrolled back to its top so that the "Programme" shortcut is shown and
            // can be tapped.
            main.findViewById<RecyclerView>(R.id.timelineRecycler).scrollToPosition(0)
            waitFor({ "${textsOf(main.window.decorView)}" }) { "Programme" in textsOf(main.window.decorView) }
            tap(main.window.decorView, "Programme")
            waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.program }
            // The program is a sheet destination; the fragment must also have a created view
            // before its texts are read.
            waitFor { host.childFragmentManager.fragments.any { it is ProgramBottomSheetFragment && it.view != null } }
            val sheet = host.childFragmentManager.fragments.filterIsInstance<ProgramBottomSheetFragment>().first()
            waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) { "Marathon start" in textsOf(sheet.requireView()) }
            assertTrue(textsOf(sheet.requireView()).toString(), "Start area opens" in textsOf(sheet.requireView()))
        }
    }

    /**
     * Each call builds and starts a new server, closed by the use block that receives it.
     */
    private fun server() = EventServer().load(File("src/test/resources/server/events.json")).start()

    /** Starts the app as MainActivityTest does; returns the navigation host once the home shows. */
    private fun startHome(server: EventServer): NavHostFragment {
        val host = awaitDestination(launchMain(server).also { launched = it }.get())
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        return host
    }

    private fun awaitTimetable(host: NavHostFragment): TimetableFragment {
        // Passes only when the primary fragment is a TimetableFragment whose view exists, so
        // requireView is safe after it.
        waitFor({ "${host.navController.currentDestination}" }) {
            (host.childFragmentManager.primaryNavigationFragment as? TimetableFragment)?.view != null
        }
        return host.childFragmentManager.primaryNavigationFragment as TimetableFragment
    }

    /**
     * Five 50 ms steps advance the main looper clock by 250 ms in all.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    /** Taps the row or button that shows [text]: the nearest view up from the text with a click listener. */
    private fun tap(root: View, text: String) {
        // Matches the first shown TextView whose whole text equals text; first throws if there is
        // none.
        val label = allViews(root).first { it is TextView && it.text.toString() == text && it.isShown }
        // Walks up from the label to the first ancestor, or the label itself, with a click
        // listener and clicks it.
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * Depth-first, parent-first list of the view and every descendant.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()


    companion object {
        // A getter, so each read parses a new JSONArray; changes one test makes to its copy do not
        // reach the next test. It holds two entries, and the second has a null description.
        val SCHEDULE: JSONArray
            get() = JSONArray(
                """[{"time": "2027-04-18T07:00:00Z", "title": "Start area opens", "description": "Bring your start number."},
                    {"time": "2027-04-18T08:30:00Z", "title": "Marathon start", "description": null}]"""
            )
    }
}
