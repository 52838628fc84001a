package nu.veldezo.event_core.feature.shortcut

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import event.state.EventState
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer
import nu.veldezo.eventapp.waitFor
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class ShortcutScreensTest {
    private var launched: ActivityController<MainActivity>? = null

    /** Starts with no event selected, as a new process does (an earlier test may have chosen one). */
    @Before
    fun noEventSelected() {
        EventState.currentEvent.value = null
    }

    /** Closes the main screen, so that it follows no app state in the next test. */
    @After
    fun closeMain() {
        launched?.pause()?.stop()?.destroy()
    }

    @Test
    fun homesSeeAllOpensTheShortcutListWhoseContactRowOpensTheContactSheet() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            server.contentRoutes.load(File("src/test/resources/server/content.json"))
            val contact = openContactFromTheHome(server)
            // The details came from the server; the sheet's spinner gives way to them.
            waitFor({ "${server.received}" }) { !contact.requireView().findViewById<View>(R.id.progress).isShown }
            assertTrue(server.received.contains("GET /v1/events/1201/contact"))
        }
    }

    @Test
    fun contactSheetOfAnEventWithoutContactDetailsKeepsWaiting() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            server.contentRoutes.load(File("src/test/resources/server/content.json"))
            server.contentRoutes.contacts.clear()
            val contact = openContactFromTheHome(server)
            waitFor({ "${server.received}" }) { server.received.contains("GET /v1/events/1201/contact") }
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            assertTrue(contact.requireView().findViewById<View>(R.id.progress).isShown)
        }
    }

    /** Home, the "See all" of its shortcuts' header, the shortcut list, and the list's "Contact" row. */
    private fun openContactFromTheHome(server: EventServer): ContactBottomSheetFragment {
        val main = launchMain(server).also { launched = it }.get()
        val host = awaitDestination(main)
        // The shortcuts sit at the top of the home's list, where the user scrolls back to.
        waitFor { main.findViewById<RecyclerView>(R.id.timelineRecycler)?.adapter?.itemCount ?: 0 > 3 }
        main.findViewById<RecyclerView>(R.id.timelineRecycler).scrollToPosition(0)
        waitFor({ "${textsOf(main.window.decorView)}" }) { "Information" in textsOf(main.window.decorView) }
        val header = allViews(main.window.decorView).first { it is TextView && it.text.toString() == "Information" && it.isShown }.parent as View
        tap(header, "See all")
        waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.shortcut_list }
        val list = host.childFragmentManager.primaryNavigationFragment as ShortcutListFragment
        // The list shows the event's shortcuts from the server; the user taps its contact row.
        waitFor({ "${textsOf(list.requireView())} ${server.received}" }) { "Info desk at the harbour" in textsOf(list.requireView()) }
        tap(list.requireView(), "Info desk at the harbour")
        waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.contact }
        waitFor { host.childFragmentManager.fragments.any { it is ContactBottomSheetFragment && it.view != null } }
        return host.childFragmentManager.fragments.filterIsInstance<ContactBottomSheetFragment>().first()
    }

    /** Taps the row or button that shows [text]: the nearest view up from the text with a click listener. */
    private fun tap(root: View, text: String) {
        val label = allViews(root).first { it is TextView && it.text.toString() == text && it.isShown }
        generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

}
