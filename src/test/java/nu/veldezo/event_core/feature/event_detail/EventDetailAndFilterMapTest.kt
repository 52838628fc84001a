/*
 * Drives the event detail sheet and the events filter map against an event server loaded from
 * detail_events.json. Each test launches the main screen, navigates straight to a destination, and
 * polls with idleUntil for texts that appear only once the server's data has loaded. texts and
 * viewWithText skip any view that is not VISIBLE, along with everything under it, so collapsed
 * sections never match. The filter tests open the filter sheet from the map, click a section
 * header and then an option, and wait for the map's shown texts to change.
 */
package nu.veldezo.event_core.feature.event_detail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.navigation.EventDetailDirections
import app.navigation.EventsFilterMapDirections
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.EventServer

@RunWith(AppProcess::class)
class EventDetailAndFilterMapTest {

    /**
     * Gives each test a fresh, started server, which the caller closes through use.
     */
    private fun server() = EventServer().load(File("src/test/resources/server/detail_events.json")).start()

    /** The texts of the shown text views under [view]. */
    private fun texts(view: View): List<String> = when {
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited.
        view.visibility != View.VISIBLE -> emptyList()
        // TextView subclasses, buttons among them, match here too.
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view under [view] whose text is [text]. */
    private fun viewWithText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        // Searches depth-first, so the first match in child order wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /** Runs the main looper until [until] holds (at most about five seconds). */
    private fun idleUntil(until: () -> Boolean) {
        // Runs 100 rounds with 50 ms sleeps, about 5 s plus idle time. It returns silently on
        // timeout, so the assertions that follow report the failure.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    /**
     * Returns the first child fragment of type T in the host, or null while none is added.
     */
    private inline fun <reified T : Fragment> NavHostFragment.shown(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun eventDetailListsTheRacesTheServerHoldsAndOpensTheFilterMap() {
        server().use { server ->
            val main = launchMain(server).get()
            val host = awaitDestination(main)
            host.navController.navigate(EventDetailDirections(1201))
            // Waits for a race name, which appears only after the races have arrived.
            idleUntil { host.shown<EventDetailBottomSheetFragment>()?.let { "Harbour 10K" in texts(it.binding.root) } == true }

            val sheet = host.shown<EventDetailBottomSheetFragment>()!!
            val shown = texts(sheet.binding.root)
            assertTrue(shown.toString(), "Harbour City Marathon" in shown)
            assertTrue(shown.toString(), "Marathon" in shown)
            assertTrue(shown.toString(), "Harbour 10K" in shown)
            // The races are requested with their routes included and without pagination.
            assertTrue(server.received.contains("GET /v1/events/1201/races?include=route&paginate=false"))

            // The map button opens the events map.
            sheet.binding.mapButton.performClick()
            // Tapping the map button must move navigation to the events map.
            idleUntil { host.navController.currentDestination?.id == R.id.events_filter_map }
            assertEquals(R.id.events_filter_map, host.navController.currentDestination!!.id)
        }
    }

    @Test
    fun theFollowButtonMakesTheEventASavedEventOnTheServer() {
        server().use { server ->
            val host = awaitDestination(launchMain(server).get())
            host.navController.navigate(EventDetailDirections(1202))
            idleUntil { host.shown<EventDetailBottomSheetFragment>()?.let { "Dune Trail Walk" in texts(it.binding.root) } == true }

            host.shown<EventDetailBottomSheetFragment>()!!.binding.followButton.performClick()
            // A timestamp query parameter follows the path, so the wait matches only the prefix.
            idleUntil { server.received.any { it.startsWith("POST /v1/events/1202/follow") } }
            assertTrue(server.received.toString(), server.received.any { it.startsWith("POST /v1/events/1202/follow?timestamp=") })
            // The saved events (synced from the server) now list it.
            host.navController.navigate(R.id.saved_events)
            // primaryNavigationFragment is the fragment the nav host currently shows.
            idleUntil { host.childFragmentManager.primaryNavigationFragment?.view?.let { "Dune Trail Walk" in texts(it) } == true }
            // Only the fixture's event names are kept, matched by Dune, Harbour or Polder, so the
            // list's other texts don't matter. The list must hold exactly the followed event.
            assertEquals(listOf("Dune Trail Walk"), texts(host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.recycler_view)).filter { "Dune" in it || "Harbour" in it || "Polder" in it })
        }
    }

    @Test
    fun theSportFilterNarrowsTheEventsOnTheFilterMap() {
        server().use { server ->
            val main = launchMain(server).get()
            val host = awaitDestination(main)
            host.navController.navigate(EventsFilterMapDirections(null, false))
            // The texts are joined into one string, so a name inside a longer text still matches
            // with in.
            idleUntil { host.shown<EventsFilterMapFragment>()?.view?.let { "Dune Trail Walk" in texts(it).joinToString("\n") } == true }
            val map = host.shown<EventsFilterMapFragment>()!!
            val before = texts(map.requireView()).joinToString("\n")
            // Before filtering, events of different sports are all shown.
            assertTrue(before, "Polder Bike Tour" in before && "Harbour City Marathon" in before)

            map.requireView().findViewById<View>(R.id.filter_button).performClick()
            idleUntil { map.parentFragmentManager.fragments.any { it is EventFilterBottomSheetFragment && it.view != null } }
            val sheet = map.parentFragmentManager.fragments.filterIsInstance<EventFilterBottomSheetFragment>().first()
            // The sport header is looked up by its string resource, so the match uses the text the
            // app itself displays.
            idleUntil { viewWithText(sheet.requireView(), main.getString(R.string.sport_type)) != null }
            // Open the sport section, then pick cycling.
            var header: View? = viewWithText(sheet.requireView(), main.getString(R.string.sport_type))
            // The label itself may have no listener, so the walk climbs to the first ancestor that
            // has one. Reaching the top gives null, and the !! then fails.
            while (header != null && !header.hasOnClickListeners()) header = header.parent as? View
            header!!.performClick()
            idleUntil { viewWithText(sheet.requireView(), "Cycling") != null }
            var cycling: View? = viewWithText(sheet.requireView(), "Cycling")
            while (cycling != null && !cycling.hasOnClickListeners()) cycling = cycling.parent as? View
            cycling!!.performClick()

            // Waits until the tour is present and the walk is gone, so the list has both kept the
            // match and dropped the rest.
            idleUntil { texts(map.requireView()).joinToString("\n").let { "Polder Bike Tour" in it && "Dune Trail Walk" !in it } }
            val after = texts(map.requireView()).joinToString("\n")
            assertTrue(after, "Polder Bike Tour" in after)
            assertFalse(after, "Dune Trail Walk" in after)
            // Only the cycling event may remain.
            assertFalse(after, "Harbour City Marathon" in after)
        }
    }

    @Test
    fun aDatePresetNarrowsTheEventsOnTheFilterMapToThatQuarter() {
        // The presets are this year's quarters: the marathon is moved into the first, the tour into the third.
        val year = java.time.LocalDate.now().year
        // Rewrites two fixed dates of the fixture into the current year, because the preset
        // quarters follow the current year. The result is served from a temp file.
        val events = File("src/test/resources/server/detail_events.json").readText()
            .replace("2027-04-18", "$year-02-10").replace("2027-06-12", "$year-08-10")
        EventServer().load(File.createTempFile("events", ".json").apply { writeText(events) }).start().use { server ->
            val main = launchMain(server).get()
            val host = awaitDestination(main)
            host.navController.navigate(EventsFilterMapDirections(null, false))
            idleUntil { host.shown<EventsFilterMapFragment>()?.view?.let { "Polder Bike Tour" in texts(it).joinToString("\n") } == true }
            val map = host.shown<EventsFilterMapFragment>()!!

            map.requireView().findViewById<View>(R.id.filter_button).performClick()
            // Waits for the date header itself, not just the sheet's view, because the header is
            // clicked next.
            idleUntil { map.parentFragmentManager.fragments.any { it is EventFilterBottomSheetFragment && it.view?.findViewById<View>(R.id.dateHeader) != null } }
            val sheet = map.parentFragmentManager.fragments.filterIsInstance<EventFilterBottomSheetFragment>().first()
            sheet.requireView().findViewById<View>(R.id.dateHeader).performClick()
            idleUntil { viewWithText(sheet.requireView(), "January to March") != null }
            var quarter: View? = viewWithText(sheet.requireView(), "January to March")
            while (quarter != null && !quarter.hasOnClickListeners()) quarter = quarter.parent as? View
            // Picks the first-quarter preset by its label and clicks its nearest clickable
            // ancestor.
            quarter!!.performClick()

            idleUntil { texts(map.requireView()).joinToString("\n").let { "Harbour City Marathon" in it && "Polder Bike Tour" !in it } }
            val after = texts(map.requireView()).joinToString("\n")
            assertTrue(after, "Harbour City Marathon" in after)
            assertFalse(after, "Polder Bike Tour" in after)
            // The walk does not fall in the first quarter either, so only the marathon stays.
            assertFalse(after, "Dune Trail Walk" in after)
        }
    }

    @Test
    fun anEventWithoutRacesShowsNoRaceList() {
        server().use { server ->
            val main = launchMain(server).get()
            val host = awaitDestination(main)
            host.navController.navigate(EventDetailDirections(1202))
            // Waits for both the name and the races request, so the race list is checked only
            // after the server has been asked.
            idleUntil {
                host.shown<EventDetailBottomSheetFragment>()?.let { "Dune Trail Walk" in texts(it.binding.root) } == true &&
                    server.received.any { it.startsWith("GET /v1/events/1202/races") }
            }
            val sheet = host.shown<EventDetailBottomSheetFragment>()!!
            assertTrue(texts(sheet.binding.root).contains("Dune Trail Walk"))
            // isShown is false if the view or any ancestor is hidden, so these hold whichever of
            // them hides the race list.
            assertFalse(sheet.binding.raceHeader.isShown)
            assertFalse(sheet.binding.raceRecycler.isShown)
        }
    }
}
