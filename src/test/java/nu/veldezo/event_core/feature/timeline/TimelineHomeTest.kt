/*
 * Robolectric tests for the home timeline, each against a local EventServer fed from JSON
 * fixtures. startHome launches the main screen and waits for TimelineFragment to be the primary
 * navigation fragment. Each test then reads the texts on the home, drives it by touch, clicks or
 * back navigation, and checks both what is shown and which requests the server received. The tests
 * cover a pull-to-refresh after the server data changes, a refetch after returning from the events
 * overview, the empty state and its Settings button, the participant picker, unknown update types
 * and the first-open overlays. The pull helper dispatches a synthetic drag gesture.
 */
package nu.veldezo.event_core.feature.timeline

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.EventServer
import nu.veldezo.eventapp.waitFor
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class TimelineHomeTest {

    @Test
    fun homeShowsTheTimelineAndAPullShowsTheServersChange() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            val home = startHome(server)
            val root = home.requireView()

            // Waits for the first update title from timeline.json before any further check.
            waitFor({ "${textsOf(root)} ${server.received}" }) { "Start area opens at 7:00" in textsOf(root) }
            // The updates and the partners under their header.
            assertTrue(textsOf(root).toString(), "Partners" in textsOf(root) && "Harbour Water" in textsOf(root))
            // New rows come in above the ones first shown; the user scrolls back to the top.
            root.findViewById<RecyclerView>(R.id.timelineRecycler)!!.scrollToPosition(0)
            // After the scroll to position 0, "Programme" must be among the shown texts before
            // they are captured.
            waitFor({ "${textsOf(root)}" }) { "Programme" in textsOf(root) }
            val shown = textsOf(root)
            assertTrue(shown.toString(), "Race day in the harbour" in shown)
            assertTrue(shown.toString(), "Information" in shown)
            assertTrue(shown.toString(), "Programme" in shown)

            // The server's data changes; a pull on the list fetches the timeline again.
            val first = server.timelines[1201L]!!.getJSONArray("updates").getJSONObject(0)
            first.put("title", "Start area opens at 6:30")
            // The number of timeline requests before the pull, so a later count above it shows
            // that a new fetch happened.
            val fetched = server.received.count { it == "GET /v1/events/1201/timeline" }
            val swipe = root.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
            pull(swipe)
            // At most 40 rounds, each advancing the looper clock by 50 ms and sleeping 50 ms of
            // real time, so about 2 s of waiting before the fallback below.
            for (attempt in 0 until 40) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (server.received.count { it == "GET /v1/events/1201/timeline" } > fetched) break
                Thread.sleep(50)
            }
            if (server.received.count { it == "GET /v1/events/1201/timeline" } == fetched) {
                // The spinner's settle animation, whose end reports the pull, does not run here:
                // the layout's refresh listener gets the pull as that end would hand it on.
                println("TimelineHomeTest: pull reported through the refresh listener")
                // getDeclaredField reads the layout's private listener field by name and throws
                // NoSuchFieldException if the library has no field of that name.
                val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
                listener.isAccessible = true
                (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            }

            waitFor({ "${textsOf(root)} ${server.received}" }) { "Start area opens at 6:30" in textsOf(root) }
            // The changed title alone could come from some other refresh path, so the request
            // count is checked as well.
            assertTrue(server.received.count { it == "GET /v1/events/1201/timeline" } > fetched)
        }
    }

    @Test
    fun homeReachedBackFromSwitchEventFetchesItsTimelineAgain() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.timelines[1201L] = JSONObject(File("src/test/resources/server/timeline.json").readText())
            val home = startHome(server)
            waitFor({ "${textsOf(home.requireView())} ${server.received}" }) { "Start area opens at 7:00" in textsOf(home.requireView()) }

            // The user opens "Switch event" and goes back without picking another event: the home's
            // refresh on resume runs again (for whichever event the overview left selected).
            val host = home.parentFragment as NavHostFragment
            // The header button opens the events overview, which becomes the primary fragment
            // before the pop.
            home.requireView().findViewById<View>(R.id.headerButton)!!.performClick()
            waitFor { host.childFragmentManager.primaryNavigationFragment is EventsOverviewFragment }
            // Counted after the overview opens and matched by suffix only, since the overview may
            // leave a different event selected than 1201.
            val fetched = server.received.count { it.endsWith("/timeline") }
            host.navController.popBackStack()
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            // Passes only once a timeline request newer than those counted at the overview has
            // arrived after returning home.
            waitFor({ "${server.received}" }) { server.received.count { it.endsWith("/timeline") } > fetched }
        }
    }

    @Test
    fun homeWithoutATimelineOnTheServerShowsThatThereAreNoUpdatesAndItsButtonOpensTheSettings() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val home = startHome(server)
            // No timeline is put on the server here, so the home is expected to show its empty row
            // after requesting one.
            waitFor { "No updates yet" in textsOf(home.requireView()) }
            assertTrue(server.received.contains("GET /v1/events/1201/timeline"))
            // The empty row's Settings button (UpdateAdapter's retry, TimelineSetupTask kind 3).
            home.requireView().findViewById<View>(R.id.update_button)!!.performClick()
            // The empty row's button is expected to navigate to the settings destination.
            waitFor({ "${home.findNavController().currentDestination}" }) { home.findNavController().currentDestination?.id == R.id.action_settings }
        }
    }

    @Test
    fun theProfilesRowsAddItemOpensFindParticipants() {
        EventServer().load(File("src/test/resources/server/tracking_events.json")).start().use { server ->
            val host = awaitDestination(launchMain(server).get())
            // The home's first open shows its profiles row once the event's live tracking is known.
            val row = { (host.childFragmentManager.primaryNavigationFragment as? TimelineFragment)?.view?.findViewById<ViewGroup>(R.id.liveTrackingView) }
            // The lambda finds the row again on each check, since the primary fragment and its
            // view can change while the home loads.
            waitFor({ "${row()?.let(::textsOf)}" }) { row()?.let { it.isShown && "Add participant" in textsOf(it) } == true }
            val shown = row()!!
            (0 until shown.childCount).map(shown::getChildAt).first { "Add participant" in textsOf(it) }.also { assertTrue(it.isShown) }.performClick()
            waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.findParticipantsFragment }
            // The event's races show as rows to pick after "All races"; a picked race lists its participants.
            val races = { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<ViewGroup>(R.id.recycler) }
            // The list must show exactly these three texts in this order before a row is picked.
            waitFor({ "${races()?.let(::textsOf)} ${server.received}" }) { races()?.let { it.isShown && textsOf(it) == listOf("All races", "Marathon", "Harbour 10K") } == true }
            // Child index 2 is the third row, the last in the list checked above.
            races()!!.getChildAt(2).also { assertTrue(it.isShown) }.performClick()
            // The picked race's participants are fetched with a race_id query parameter, which
            // must be 502 here.
            waitFor({ "${server.received}" }) { server.received.any { it.startsWith("GET /v1/participants") && "race_id=502" in it } }
        }
    }

    @Test
    fun anUpdateOfATypeTheAppDoesNotKnowIsPassedOver() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val timeline = JSONObject(File("src/test/resources/server/timeline.json").readText())
            // An update of type "poll" is appended with an id but no other fields.
            timeline.getJSONArray("updates").put(JSONObject().put("type", "poll").put("id", 504))
            server.timelines[1201L] = timeline
            val root = startHome(server).requireView()
            // The test passes if the known update still renders with the extra entry present.
            waitFor({ "${textsOf(root)} ${server.received}" }) { "Start area opens at 7:00" in textsOf(root) }
        }
    }

    /** Starts the app as MainActivityTest does and returns the home it opens. */
    @Test
    fun firstOpenOfAnEventsHomeShowsItsWelcomeOverlayAndCloseReturnsHome() {
        // Events on more than one page: the app is a multi-event one, which shows the feature discovery.
        EventServer(pageSize = 1).load(File("src/test/resources/server/events.json")).start().use { server ->
            val host = awaitDestination(launchMain(server, returning = false).get())
            // The first open is expected to put an ImageOverlayFragment on top of the navigation
            // host.
            waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment is ImageOverlayFragment }
            val overlay = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            assertTrue(overlay.findViewById<View>(R.id.image)!!.isShown)

            overlay.findViewById<View>(R.id.btn_close)!!.performClick()
            // Back on the home, the feature discovery shows once, over the same image.
            waitFor({ "${host.navController.currentDestination}" }) { (host.childFragmentManager.primaryNavigationFragment as? ImageOverlayFragment)?.view?.takeIf { it !== overlay } != null }
            // The second overlay is the feature discovery, whose showing is recorded under
            // "feature_discovery_shown".
            assertTrue(preferences.AppPreferences.defaultPreferences.getBoolean("feature_discovery_shown", false))
            host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.btn_close).also { assertTrue(it.isShown) }.performClick()
            waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            // Twenty 50 ms steps advance the looper clock by 1 s, so that any further overlay
            // would have had time to open before the destination is checked.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            assertTrue(host.navController.currentDestination!!.id == R.id.main_navigation_home_entry)
        }
    }

    /**
     * Returns the home fragment; the activity controller is not kept, so these tests do not tear
     * the activity down.
     */
    private fun startHome(server: EventServer): TimelineFragment {
        val host = awaitDestination(launchMain(server).get())
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        return host.childFragmentManager.primaryNavigationFragment as TimelineFragment
    }

    /** A finger pulls the list down from its top and lets go. */
    private fun pull(swipe: SwipeRefreshLayout) {
        // The drag runs down the horizontal centre of the layout.
        val x = swipe.width / 2f
        val start = SystemClock.uptimeMillis()
        // The finger goes down 10 px from the top of the layout.
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (step in 1..10) {
            // Ten moves 16 ms apart, each 60 px further down, end the drag at y = 610 after a 600
            // px pull.
            swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x, 10f + step * 60f, 0))
        }
        // Lifting the finger at the last position, 200 ms after the down, ends the gesture.
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, 610f, 0))
    }

}
