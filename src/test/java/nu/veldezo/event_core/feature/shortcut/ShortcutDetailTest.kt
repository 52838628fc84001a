/*
 * Opens a shortcut's detail sheet the way a user does and checks what it shows from the test event
 * server. openDetailFromTheHome launches the app, scrolls the home list to its top, taps See all
 * in the Information header and then the Your wave row of the shortcut list. It returns the detail
 * bottom sheet once its view exists. tap and allViews find a shown TextView by exact text and
 * click that view or its nearest ancestor with a click listener. launched keeps the activity so
 * that closeMain can end it after each test.
 */
package nu.veldezo.event_core.feature.shortcut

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
import org.robolectric.android.controller.ActivityController
import server.EventServer
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class ShortcutDetailTest {
    /**
     * Set by openDetailFromTheHome; it stays null in a test that never launches, which closeMain
     * allows.
     */
    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun noEventSelected() {
        EventState.currentEvent.value = null
    }

    @After
    fun closeMain() {
        // Takes the activity through pause, stop and destroy so that it carries no app state into
        // the next test.
        launched?.pause()?.stop()?.destroy()
    }

    @Test
    fun customShortcutOfTheListOpensItsDetailFromTheServer() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            server.contentRoutes.load(File("src/test/resources/server/content.json"))
            // This test alone loads refresh.json into the server's refresh data.
            server.refresh.load(File("src/test/resources/server/refresh.json"))
            val sheet = openDetailFromTheHome(server)
            waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) {
                "The marathon starts in three waves." in textsOf(sheet.requireView())
            }
            // The detail request carries the race id 1201, the key the timeline was stored under.
            assertTrue(server.received.contains("GET /v1/shortcuts/7?race_id=1201"))
            assertTrue(sheet.requireView().findViewById<View>(R.id.shortcut_detail_navigate).isShown)
        }
    }

    @Test
    fun shortcutTheServerDoesNotHoldShowsNoTextAndNoButton() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            server.contentRoutes.load(File("src/test/resources/server/content.json"))
            val sheet = openDetailFromTheHome(server)
            waitFor({ "${server.received}" }) { server.received.contains("GET /v1/shortcuts/7?race_id=1201") }
            // The sheet reads the shortcut back from the database, which answers after the request.
            waitFor({ "button shown" }) { !sheet.requireView().findViewById<View>(R.id.shortcut_detail_navigate).isShown }
            // The detail text is left empty.
            assertEquals("", sheet.requireView().findViewById<TextView>(R.id.shortcut_detail_text).text.toString())
        }
    }

    /** Home, the "See all" of its shortcuts' header, the shortcut list, and the list's custom "Wave starts" row. */
    private fun openDetailFromTheHome(server: EventServer): ShortcutDetailBottomSheetFragment {
        val main = launchMain(server).also { launched = it }.get()
        val host = awaitDestination(main)
        // This reads as (itemCount ?: 0) > 3: a missing list or adapter counts as zero, so the
        // wait goes on until more than three items exist.
        waitFor { main.findViewById<RecyclerView>(R.id.timelineRecycler)?.adapter?.itemCount ?: 0 > 3 }
        main.findViewById<RecyclerView>(R.id.timelineRecycler).scrollToPosition(0)
        waitFor({ "${textsOf(main.window.decorView)}" }) { "Information" in textsOf(main.window.decorView) }
        // The header is the parent of the shown Information text, and See all is searched only
        // inside it.
        tap(allViews(main.window.decorView).first { it is TextView && it.text.toString() == "Information" && it.isShown }.parent as View, "See all")
        waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.shortcut_list }
        val list = host.childFragmentManager.primaryNavigationFragment as ShortcutListFragment
        waitFor({ "${textsOf(list.requireView())} ${server.received}" }) { "Your wave" in textsOf(list.requireView()) }
        tap(list.requireView(), "Your wave")
        waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.shortcut_detail }
        waitFor { host.childFragmentManager.fragments.any { it is ShortcutDetailBottomSheetFragment && it.view != null } }
        // first() returns the sheet that the previous wait found.
        return host.childFragmentManager.fragments.filterIsInstance<ShortcutDetailBottomSheetFragment>().first()
    }

    private fun tap(root: View, text: String) {
        val label = allViews(root).first { it is TextView && it.text.toString() == text && it.isShown }
        // Walks from the label itself up through its parents and clicks the first view with a
        // click listener; first throws if none has one.
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * Returns the view and all its descendants in pre-order.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

}
