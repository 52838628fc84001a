package nu.veldezo.event_core.feature.explore

import android.os.Looper
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.EventServer
import nu.veldezo.eventapp.waitFor
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class ExploreTest {

    @Test
    fun exploreShowsTheServersEventsAndAPullShowsAnAddedEvent() {
        serverWithALiveEvent().use { server ->
            val root = openExplore(server)

            // The event going on is a highlight; every event is in the events list.
            waitFor({ "${textsOf(root, R.id.highlights_list)} ${server.received}" }) {
                "Harbour Night Ride" in textsOf(root, R.id.highlights_list)
            }
            waitFor({ "${textsOf(root, R.id.events_list)}" }) { "Harbour City Marathon" in textsOf(root, R.id.events_list) }
            val events = textsOf(root, R.id.events_list)
            assertTrue(events, "Dune Trail Run" in events && "Harbour Night Ride" in events)
            assertFalse(events, "Canal Swim Classic" in events)
            // The sports of the events as sections: the live ride's cycling.
            waitFor({ textsOf(root, R.id.sections_list) }) { "Cycling" in textsOf(root, R.id.sections_list) }
            // The participants the server marks as followed, fetched with the screen's load.
            waitFor({ "${textsOf(root, R.id.following_list)} ${server.received}" }) {
                "Mira Jansen" in textsOf(root, R.id.following_list)
            }
            assertFalse("Tom Bakker" in textsOf(root, R.id.following_list))

            // An event is added on the server; a pull fetches the events again.
            server.load(File("src/test/resources/server/explore_added.json"))
            val fetched = server.received.count { it.startsWith("GET /v1/events?") || it == "GET /v1/events" }
            pull(root)
            waitFor({ "${textsOf(root, R.id.events_list)} ${server.received}" }) {
                "Canal Swim Classic" in textsOf(root, R.id.events_list)
            }
            assertTrue(server.received.count { it.startsWith("GET /v1/events?") || it == "GET /v1/events" } > fetched)
        }
    }

    @Test
    fun aPullWhileTheServerIsGoneKeepsTheEventsShown() {
        serverWithALiveEvent().use { server ->
            val root = openExplore(server)
            waitFor({ "${textsOf(root, R.id.events_list)}" }) { "Dune Trail Run" in textsOf(root, R.id.events_list) }

            // The server goes away; the pull's fetch fails and the list stays as it was.
            server.close()
            pull(root)
            for (attempt in 0 until 20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            val events = textsOf(root, R.id.events_list)
            assertTrue(events, "Dune Trail Run" in events && "Harbour Night Ride" in events)
        }
    }

    private fun serverWithALiveEvent(): EventServer =
        EventServer()
            .load(File("src/test/resources/server/events.json"))
            .load(File("src/test/resources/server/explore_live.json"))
            .also { it.refresh.load(File("src/test/resources/server/explore_followed.json")) }
            .start()

    private var main: ActivityController<MainActivity>? = null

    /** The main screen is closed after each test, as the user leaves the app. */
    @After
    fun closeMain() {
        main?.pause()?.stop()?.destroy()
    }

    /** Starts the app as MainActivityTest does, opens the explore destination and returns its view. */
    private fun openExplore(server: EventServer): View {
        val host = awaitDestination(launchMain(server).also { main = it }.get())
        host.navController.navigate(R.id.explore)
        waitFor { host.childFragmentManager.primaryNavigationFragment is ExploreFragment }
        return (host.childFragmentManager.primaryNavigationFragment as ExploreFragment).requireView()
    }

    /**
     * A pull on the list. Under Robolectric the spinner's settle animation, whose end reports the
     * pull, does not run: the layout's refresh listener gets the pull as that end would hand it on.
     */
    private fun pull(root: View) {
        val swipe = root.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)!!
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun textsOf(root: View, listId: Int): String = textsOf(root.findViewById<View>(listId)!!).joinToString(" | ")

}
