/*
 * Drives the app against a local EventServer whose home timeline is seeded with one selfie update,
 * then taps that update's row, waits for the action bottom sheet and presses its Remove row.
 * server() seeds both the timeline and the server's selfie list with the same id and image URL.
 * startHome waits for the timeline to be the primary fragment, and tapSelfieRow finds the row by
 * its view holder class. One test expects a removal that empties the server's list and closes the
 * sheet; the other clears the list first and expects the sheet to stay open.
 */
package nu.veldezo.event_core.feature.selfie_action

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.EventServer
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class SelfieActionTest {


    /**
     * server() puts the same URL into the timeline update and into the server's selfie list, so
     * the row that is shown and the stored selfie refer to one image.
     */
    private val selfieUrl = "https://race-service.example/selfies/77.jpg"

    @Test
    fun selfieOfTheHomeIsRemoved() {
        // use closes the server when the block ends, also when an assertion inside it fails.
        server().use { server ->
            val (host, home) = startHome(server)
            // The tap navigates to the sheet. waitForFragment returns only once the sheet has a
            // view, so row() can call requireView on it.
            tapSelfieRow(home)
            val sheet = waitForFragment<SelfieActionBottomSheetFragment>(host)

            // Remove deletes it on the server, and the sheet closes.
            row(sheet, "Remove").performClick()
            // The sheet has closed once the navigation is back at the home entry.
            waitFor({ "${server.received}" }) { host.navController.currentDestination?.id == R.id.main_navigation_home_entry }
            // Only the request line's prefix is checked; the encoded image_url value after it is
            // not compared.
            assertTrue(server.received.toString(), server.received.any { it.startsWith("DELETE /v1/selfies?image_url=") })
            assertTrue(server.selfieRoutes.selfies.isEmpty())
        }
    }

    @Test
    fun removingASelfieTheServerNoLongerHoldsKeepsTheSheetOpen() {
        server().use { server ->
            val (host, home) = startHome(server)
            // The list is cleared only after startHome, so the timeline still shows the selfie
            // while the server no longer holds it.
            server.selfieRoutes.selfies.clear()
            tapSelfieRow(home)
            val sheet = waitForFragment<SelfieActionBottomSheetFragment>(host)
            row(sheet, "Remove").performClick()
            // This waits only until the DELETE has been received. The idle() after it lets the
            // main looper handle the answer before the destination is checked.
            waitFor({ "${server.received}" }) { server.received.any { it.startsWith("DELETE /v1/selfies") } }
            idle()
            assertEquals(R.id.selfie_action, host.navController.currentDestination?.id)
        }
    }

    private fun server(): EventServer {
        val server = EventServer().load(File("src/test/resources/server/events.json")).start()
        val timeline = JSONObject(File("src/test/resources/server/timeline.json").readText())
        // JSONArray.put with an index replaces the element at that index, so the selfie takes the
        // place of the file's first update instead of being inserted before it.
        timeline.getJSONArray("updates").put(
            0, JSONObject().put("type", "selfie").put("id", 77).put("image_url", selfieUrl).put("date", "2027-04-17T19:00:00Z")
        )
        // The server holds the changed copy; the file on disk is left as it is.
        server.timelines[1201L] = timeline
        server.selfieRoutes.selfies.add(JSONObject().put("id", 77).put("image_url", selfieUrl))
        return server
    }

    private fun startHome(server: EventServer): Pair<NavHostFragment, TimelineFragment> {
        val host = awaitDestination(launchMain(server).get())
        // The lambda before the condition builds a text of the destination and fragments that the
        // wait can show.
        waitFor({ "${host.navController.currentDestination} ${host.childFragmentManager.fragments} ${host.childFragmentManager.primaryNavigationFragment}" }) { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        // The cast holds because the wait above ends only when the primary fragment is a
        // TimelineFragment.
        return host to host.childFragmentManager.primaryNavigationFragment as TimelineFragment
    }

    /** Taps the home's selfie update. */
    private fun tapSelfieRow(home: TimelineFragment) {
        val list = home.requireView().findViewById<RecyclerView>(R.id.timelineRecycler)
        // Rows are recognised by their view holder's simple class name, so only rows already
        // attached as children of the list count.
        waitFor({ "${(0 until list.childCount).map { list.getChildAt(it) }}" }) {
            (0 until list.childCount).any { list.getChildViewHolder(list.getChildAt(it)).javaClass.simpleName == "SelfieViewHolder" }
        }
        // Takes the first attached selfie row; any later one is ignored.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { list.getChildViewHolder(it).javaClass.simpleName == "SelfieViewHolder" }
        row.performClick()
    }

    private fun row(sheet: Fragment, title: String): View {
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for exactly three rows in the sheet, so a sheet that offers a different number of
        // actions never satisfies it.
        waitFor { list.childCount == 3 }
        // title in it is a substring test: the first row with any text that contains the title is
        // returned.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row -> textsOf(row).any { title in it } }
    }

    private inline fun <reified T : Fragment> waitForFragment(host: NavHostFragment): T {
        waitFor({ "${host.childFragmentManager.fragments} ${host.navController.currentDestination}" }) {
            // Requiring a view means the returned fragment has one when its view is used.
            host.childFragmentManager.fragments.any { it is T && it.view != null }
        }
        // If several fragments of type T exist, the first one is returned, which need not be the
        // one that passed the wait.
        return host.childFragmentManager.fragments.first { it is T } as T
    }

    /**
     * Advances the paused main looper by 50 ms so that posted work and delayed messages in that
     * window run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))


}
