package app.event.refresh

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.EventServer

/**
 * The home's pull runs the data refresh (the followed participants, through the app's participant
 * repository) against the event API's stand-in; the event has live tracking, so the home shows
 * the followed participants in its profiles row.
 */
@RunWith(AppProcess::class)
class RefreshFromStartTest {

    @Test
    fun aParticipantFollowedOnTheServerShowsOnTheHomeAfterThePull() {
        val server = serverFollowingAna()
        server.start().use {
            val home = startHomeShowingAna(server)
            assertFalse("Joost de Vries" in texts(home.requireView()))

            // The user now follows Joost too (on another device); a pull fetches the followed again.
            server.refresh.participants.getValue(502L).put("is_following", true)
            pullAndAwaitFetch(server, home)

            waitFor({ "${texts(home.requireView())} ${server.received}" }) { "Joost de Vries" in texts(home.requireView()) }
            assertTrue("Ana Ruiz" in texts(home.requireView()))
        }
    }

    @Test
    fun aBrokenAnswerOfTheServerKeepsTheParticipantsShown() {
        val server = serverFollowingAna()
        server.start().use {
            val home = startHomeShowingAna(server)

            // The server now lists a followed participant without a first name: the fetch fails.
            server.refresh.participants.getValue(502L).put("is_following", true).remove("first_name")
            pullAndAwaitFetch(server, home)
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

            val shown = texts(home.requireView())
            assertTrue(shown.toString(), "Ana Ruiz" in shown)
            assertFalse(shown.toString(), shown.any { "de Vries" in it })
        }
    }

    /** The event 1201 with live tracking, and Ana (501) followed among the participants held. */
    private fun serverFollowingAna(): EventServer {
        val server = EventServer().load(File("src/test/resources/server/refresh_live_events.json"))
        server.refresh.load(File("src/test/resources/server/refresh.json"))
        server.refresh.participants.getValue(501L).put("is_following", true)
        return server
    }

    /**
     * Starts the app as MainActivityTest does and, once the event (with live tracking) has been
     * loaded, pulls the home's list: the followed participants are fetched and the row shows Ana.
     */
    private fun startHomeShowingAna(server: EventServer): TimelineFragment {
        val main = launchMain(server).get()
        val host = awaitDestination(main)
        waitFor({ "${server.received}" }) { Feature.LIVE_TRACKING.isEnabled() }
        // The home shows its profiles row for an event with live tracking as it is built: the user
        // leaves for the news and comes back, and the home is built for the loaded event.
        openTab(main, R.id.main_navigation_news_entry)
        openTab(main, R.id.main_navigation_home_entry)
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? TimelineFragment)?.view?.findViewById<View>(R.id.liveTrackingView)?.visibility == View.VISIBLE }
        val home = host.childFragmentManager.primaryNavigationFragment as TimelineFragment
        pullAndAwaitFetch(server, home)
        waitFor({ "${texts(home.requireView())} ${server.received}" }) { "Ana Ruiz" in texts(home.requireView()) }
        return home
    }

    /** A finger pulls the home's list down; returns once the followed participants were fetched again. */
    private fun pullAndAwaitFetch(server: EventServer, home: TimelineFragment) {
        val fetches = { server.received.count { it.startsWith("GET /v1/participants/followed") } }
        val before = fetches()
        val swipe = home.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        val x = swipe.width / 2f
        val start = SystemClock.uptimeMillis()
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (step in 1..10) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x, 10f + step * 60f, 0))
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, x, 610f, 0))
        for (attempt in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (fetches() > before) break
            Thread.sleep(50)
        }
        if (fetches() == before) {
            // The spinner's settle animation, whose end reports the pull, does not run here: the
            // layout's refresh listener gets the pull as that end would hand it on.
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            listener.isAccessible = true
            (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        }
        waitFor({ "${server.received}" }) { fetches() > before }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
