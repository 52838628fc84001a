/*
 * Each test starts an EventServer loaded with events.json and explore_live.json, with a separate
 * refresh fixture of followed participants. It launches the main activity, navigates to explore
 * and keeps the NavHostFragment in host for later checks of the destination. Rows are found by
 * their joined texts and tapped through the nearest ancestor that has a click listener. A pull is
 * simulated by setting the spinner and calling the layout's private refresh listener directly. The
 * activity kept in main is destroyed after each test.
 */
package nu.veldezo.event_core.feature.explore

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import server.EventServer
import nu.veldezo.eventapp.textsOf

/** Explore's tapped rows open what they name; a pull's spinner stops when its load ends. */
@RunWith(AppProcess::class)
class ExploreOpensTest {

    /**
     * Set whenever a test launches the app, so closeMain can destroy it; null if none was
     * launched.
     */
    private var main: ActivityController<MainActivity>? = null
    /**
     * lateinit: set by openExplore, or directly in aSportPickedInTheOverviewNarrowsExploresEvents;
     * reading it before that throws.
     */
    private lateinit var host: NavHostFragment

    @After
    fun closeMain() {
        main?.pause()?.stop()?.destroy()
    }

    @Test
    fun aTappedEventOpensItsDetailSheet() {
        server().use { server ->
            val root = openExplore(server)
            waitFor({ text(root.findViewById(R.id.events_list)) }) {
                "Harbour City Marathon" in text(root.findViewById(R.id.events_list))
            }
            clickRow(root.findViewById(R.id.events_list), "Harbour City Marathon")
            waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.event_detail }
            // The detail destination takes the tapped row's event id as its eventId argument; the
            // request only has to start with that event's path.
            val eventId = host.navController.currentBackStackEntry!!.arguments!!.getLong("eventId")
            assertTrue(server.received.toString(), server.received.any { it.startsWith("GET /v1/events/$eventId") })
        }
    }

    @Test
    fun aTappedFollowedParticipantOpensTheParticipantSheet() {
        server().use { server ->
            val root = openExplore(server)
            waitFor({ text(root.findViewById(R.id.following_list)) }) {
                "Mira Jansen" in text(root.findViewById(R.id.following_list))
            }
            clickRow(root.findViewById(R.id.following_list), "Mira Jansen")
            waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.participant_detail }
            // Only a positive id is required, since the test pins no particular participant id.
            assertTrue(host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId") > 0)
        }
    }

    @Test
    fun aTappedSportSectionOpensTheFilterMapForThatSport() {
        server().use { server ->
            val root = openExplore(server)
            waitFor({ text(root.findViewById(R.id.sections_list)) }) { "Cycling" in text(root.findViewById(R.id.sections_list)) }
            clickRow(root.findViewById(R.id.sections_list), "Cycling")
            waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.events_filter_map }
            // The map opens narrowed to that sport: the cycling event only.
            val map = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
            waitFor({ text(map()) }) { "Harbour Night Ride" in text(map()) }
            // Narrowed to cycling, the two non-cycling events of events.json must be absent.
            assertFalse(text(map()), "Harbour City Marathon" in text(map()) || "Dune Trail Run" in text(map()))
        }
    }

    @Test
    fun aPullStopsItsSpinnerWhenTheLoadEnds() {
        server().use { server ->
            val root = openExplore(server)
            val swipe = root.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            waitFor({ text(root.findViewById(R.id.events_list)) }) {
                "Dune Trail Run" in text(root.findViewById(R.id.events_list))
            }
            // The first load's spinner must have stopped, so the check after the pull can only
            // pass once the pull's own load has ended.
            waitFor({ "spinner still shown" }) { !swipe.isRefreshing }
            // Loading another fixture into the running server adds Canal Swim Classic for the next
            // fetch.
            server.load(File("src/test/resources/server/explore_added.json"))
            pull(swipe)
            waitFor({ text(root.findViewById(R.id.events_list)) }) {
                "Canal Swim Classic" in text(root.findViewById(R.id.events_list))
            }
            waitFor({ "spinner still shown after the pull" }) { !swipe.isRefreshing }
        }
    }

    @Test
    fun aPullThatFailsStillStopsItsSpinner() {
        server().use { server ->
            val root = openExplore(server)
            val swipe = root.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            waitFor({ text(root.findViewById(R.id.events_list)) }) {
                "Dune Trail Run" in text(root.findViewById(R.id.events_list))
            }
            // With the server closed, the pull's fetch fails; the spinner must stop anyway and the
            // earlier rows stay.
            server.close()
            pull(swipe)
            waitFor({ "spinner still shown after a failed pull" }) { !swipe.isRefreshing }
            assertEquals(true, "Dune Trail Run" in text(root.findViewById(R.id.events_list)))
        }
    }

    @Test
    fun aSportPickedInTheOverviewNarrowsExploresEvents() {
        server().use { server ->
            host = awaitDestination(launchMain(server).also { main = it }.get())
            // main_navigation_map_entry is the overview, where the sport is picked before explore
            // opens.
            host.navController.navigate(R.id.main_navigation_map_entry)
            waitFor({ text(host.requireView()) }) { "Cycling" in text(host.requireView()) }
            var sport: View? = textView(host.requireView(), "Cycling")
            // The sport's text can sit in a view without a listener, so the loop climbs parents to
            // the first one that has one.
            while (sport != null && !sport.hasOnClickListeners()) sport = sport.parent as? View
            // The !! throws if no view showing Cycling, or no ancestor of it, has a click
            // listener.
            sport!!.performClick()
            // Explore opens only after the pick, so the narrowing has to carry over from the
            // overview.
            host.navController.navigate(R.id.explore)
            waitFor { host.childFragmentManager.primaryNavigationFragment is ExploreFragment }
            val root = (host.childFragmentManager.primaryNavigationFragment as ExploreFragment).requireView()
            waitFor({ text(root.findViewById(R.id.events_list)) }) {
                "Harbour Night Ride" in text(root.findViewById(R.id.events_list))
            }
            assertFalse(text(root.findViewById(R.id.events_list)), "Harbour City Marathon" in text(root.findViewById(R.id.events_list)))
        }
    }

    /**
     * Unlike a whole-text match, this matches when name is part of the text and returns the first
     * such TextView, depth-first.
     */
    private fun textView(view: View, name: String): View? = when (view) {
        is TextView -> view.takeIf { name in view.text.toString() }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), name) }
        else -> null
    }

    /**
     * Explore's data comes from two fixtures loaded in turn, while the refresh source gets the
     * followed participants.
     */
    private fun server(): EventServer =
        EventServer()
            .load(File("src/test/resources/server/events.json"))
            .load(File("src/test/resources/server/explore_live.json"))
            .also { it.refresh.load(File("src/test/resources/server/explore_followed.json")) }
            .start()

    /**
     * Polls until explore is the primary fragment before returning its view, so callers can look
     * up lists by id at once.
     */
    private fun openExplore(server: EventServer): View {
        host = awaitDestination(launchMain(server).also { main = it }.get())
        host.navController.navigate(R.id.explore)
        waitFor { host.childFragmentManager.primaryNavigationFragment is ExploreFragment }
        return (host.childFragmentManager.primaryNavigationFragment as ExploreFragment).requireView()
    }

    /** A pull as the spinner's settle animation would hand it on (that animation does not run here). */
    private fun pull(swipe: SwipeRefreshLayout) {
        // The spinner is set first, as a real pull would set it, so the waits on isRefreshing test
        // that the load clears it.
        swipe.isRefreshing = true
        // mListener is the layout's private field holding the refresh listener.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Taps the row of [list] that shows [name]. */
    private fun clickRow(list: ViewGroup, name: String) {
        // first throws NoSuchElementException if no attached row shows name.
        var row: View? = (0 until list.childCount).map { list.getChildAt(it) }.first { name in text(it) }
        // The texts may sit in a child with no listener, so the loop climbs parents; it ends at
        // null if none has one.
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
    }

    /**
     * The texts are joined into one string, so in checks match substrings across all the list's
     * texts.
     */
    private fun text(view: View): String = textsOf(view).joinToString(" | ")

}
