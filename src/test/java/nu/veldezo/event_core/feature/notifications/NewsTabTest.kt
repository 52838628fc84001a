/*
 * Checks the main screen's news tab for the selected event. @Before clears EventState's selected
 * event so startup picks the first listed one, and @After destroys the launched screen. The first
 * test serves content with a page size of 2, waits for the paging marker, scrolls to the end to
 * load page 2, and taps a participant's notification to reach that participant. The second test
 * serves no notifications and expects a single empty row. Rows are found through a recursive walk
 * over the view tree.
 */
package nu.veldezo.event_core.feature.notifications

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import event.state.EventState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.EventServer
import nu.veldezo.eventapp.waitFor
import nu.veldezo.eventapp.textsOf

@RunWith(AppProcess::class)
class NewsTabTest {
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
    fun newsTabListsTheEventsNotificationsPagesOnAndATapOpensTheParticipant() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            server.contentRoutes.load(File("src/test/resources/server/content.json")).pageSize = 2
            val main = launchMain(server).also { launched = it }.get()
            val host = awaitDestination(main)

            openTab(main, R.id.main_navigation_news_entry)
            waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment is NotificationsFragment }
            val news = host.childFragmentManager.primaryNavigationFragment as NotificationsFragment
            // The first page; the user scrolls to its end, whose last row asks for the second one.
            waitFor({ "${news.adapter.currentList}" }) { "load_next" in news.adapter.currentList }
            // Scrolling to the last position binds the "load_next" row.
            news.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_notifications).scrollToPosition(news.adapter.itemCount - 1)
            // This text belongs to page 2, so waiting for it means the second request has been
            // answered and shown.
            waitFor({ "${textsOf(news.requireView())} ${server.received}" }) { "Shuttle buses from 6:00" in textsOf(news.requireView()) }
            // The page-1 rows stay in the list once page 2 is added.
            assertTrue(textsOf(news.requireView()).containsAll(listOf("Ana Ruiz has started", "Bag drop moved to hall B")))
            assertTrue(server.received.contains("GET /v1/events/1201/notifications?page=1"))
            assertTrue(server.received.contains("GET /v1/events/1201/notifications?page=2"))

            // A tap on the participant's notification opens that participant.
            viewWithText(news.requireView(), "Ana Ruiz has started").let { row ->
                generateSequence(row) { it.parent as? View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }.performClick()
            }
            waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.participant_detail }
            // The tapped notification leads to participant 501.
            assertEquals(501L, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))
        }
    }

    @Test
    fun newsTabOfAnEventWithoutNotificationsShowsTheEmptyRow() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val main = launchMain(server).also { launched = it }.get()
            val host = awaitDestination(main)
            openTab(main, R.id.main_navigation_news_entry)
            waitFor { host.childFragmentManager.primaryNavigationFragment is NotificationsFragment }
            val news = host.childFragmentManager.primaryNavigationFragment as NotificationsFragment
            waitFor({ "${server.received}" }) { server.received.contains("GET /v1/events/1201/notifications?page=1") }
            // With no notifications, the list becomes exactly one "empty" entry.
            waitFor({ "${news.adapter.currentList}" }) { news.adapter.currentList == listOf<Any>("empty") }
        }
    }

    /**
     * Returns the first TextView whose whole text equals the given one; first throws
     * NoSuchElementException if none matches.
     */
    private fun viewWithText(view: View, text: String): View =
        allViews(view).first { it is TextView && it.text.toString() == text }

    /**
     * A pre-order walk: each view comes before its children, and the children come in index order.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

}
