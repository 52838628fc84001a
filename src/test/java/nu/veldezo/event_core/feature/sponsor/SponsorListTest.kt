/*
 * Robolectric tests for the sponsor sheet, run against a local EventServer loaded from JSON
 * fixtures. Each test starts the main screen, scrolls the home timeline to its "Partners" header
 * and taps "See all". It then waits for the navigation controller to reach the sponsor_list
 * destination and returns the shown SponsorListBottomSheetFragment. The @Before hook clears the
 * selected event, and the @After hook tears down whatever activity the helper launched. One test
 * checks the categories the server sends, and the other checks the empty sheet shown when the
 * server has no sponsors.
 */
package nu.veldezo.event_core.feature.sponsor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import event.state.EventState
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class SponsorListTest {
    /**
     * Set by openSponsorsFromTheHome so that closeMain can pause, stop and destroy the activity
     * after each test; it stays null if a test fails before launching.
     */
    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun noEventSelected() {
        // EventState is shared by all tests in the process, so a selection left by an earlier test
        // would otherwise carry over.
        EventState.currentEvent.value = null
    }

    @After
    fun closeMain() {
        launched?.pause()?.stop()?.destroy()
    }

    @Test
    fun partnersSeeAllShowsTheSponsorCategoriesFromTheServer() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            server.contentRoutes.load(File("src/test/resources/server/content.json"))
            val sheet = openSponsorsFromTheHome(server)
            // The first lambda builds a string from the sheet's texts and the server's received
            // requests, and the second waits until both the category title and its description are
            // on screen.
            waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) {
                "Main partners" in textsOf(sheet.requireView()) && "They carry the race day." in textsOf(sheet.requireView())
            }
            assertTrue(server.received.contains("GET /v1/events/1201/sponsors"))
            val nested = sheet.requireView().findViewById<RecyclerView>(R.id.sponsor_category_list)
            // Two rows are expected in the nested category list, one per sponsor category in
            // content.json.
            assertEquals(2, nested.adapter!!.itemCount)
        }
    }

    @Test
    fun eventWithoutSponsorsAtTheServerShowsAnEmptySheet() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            server.contentRoutes.load(File("src/test/resources/server/content.json"))
            // With the sponsor list emptied, the server still answers the sponsors route, but with
            // no entries.
            server.contentRoutes.sponsors.clear()
            val sheet = openSponsorsFromTheHome(server)
            waitFor({ "${server.received}" }) { server.received.contains("GET /v1/events/1201/sponsors") }
            // Draining the main looper lets the fetched, empty result reach the adapter before its
            // count is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, sheet.requireView().findViewById<RecyclerView>(R.id.rv_sponsors).adapter!!.itemCount)
        }
    }

    /** Home, then a tap on the "See all" of its PARTNERS header. */
    private fun openSponsorsFromTheHome(server: EventServer): SponsorListBottomSheetFragment {
        val main = launchMain(server).also { launched = it }.get()
        val host = awaitDestination(main)
        // Elvis binds tighter than >, so this waits for more than three rows, and a missing
        // recycler or adapter counts as 0.
        waitFor { main.findViewById<RecyclerView>(R.id.timelineRecycler)?.adapter?.itemCount ?: 0 > 3 }
        val recycler = main.findViewById<RecyclerView>(R.id.timelineRecycler)
        // Only bound rows have views, so each position is scrolled to and laid out in turn until a
        // shown "Partners" text appears.
        for (position in 0 until recycler.adapter!!.itemCount) {
            recycler.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            if (allViews(recycler).any { it is TextView && it.text.toString() == "Partners" && it.isShown }) break
        }
        // The header row is taken to be the direct parent of the "Partners" label, and "See all"
        // is then looked up inside it.
        val header = allViews(recycler).first { it is TextView && it.text.toString() == "Partners" && it.isShown }.parent as View
        val seeAll = allViews(header).first { it is TextView && it.text.toString() == "See all" }
        // The label itself may not take clicks, so the walk goes up the parent chain to the first
        // view with a click listener; first throws if none is found.
        generateSequence(seeAll) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The sheet is a dialog destination, so the test checks the current destination first and
        // then waits until the fragment with a created view is among the host's children.
        waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.sponsor_list }
        waitFor { host.childFragmentManager.fragments.any { it is SponsorListBottomSheetFragment && it.view != null } }
        return host.childFragmentManager.fragments.filterIsInstance<SponsorListBottomSheetFragment>().first()
    }

    /**
     * Depth-first, parent-first list of the view and all its descendants, for example [recycler,
     * row, label] for a recycler with one row holding one label.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

}
