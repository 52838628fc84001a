/*
 * Covers searching the ranking. openSearch launches the app against a local EventServer, picks the
 * Marathon, waits for the ranking, opens the search screen and returns its field and result list.
 * search then types a name and fires the search IME action. The tests compare the result rows with
 * the query requests the server logged, and also check paging of search results and navigation
 * from a result to a participant. Before each test the observers left on EventState.currentEvent
 * are removed and the event cleared; after each, the launched activity is destroyed.
 */
package nu.veldezo.event_core.feature.ranking

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import event.state.EventState
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import server.EventServer

@RunWith(AppProcess::class)
class SearchRankingTest {

    /**
     * Holds the activity from openSearch, so closeMain and aFoundRowOpensTheParticipant can reach
     * it.
     */
    private var launched: ActivityController<MainActivity>? = null

    /** Starts with no event selected and no earlier main screen following it, as a new process does. */
    @Before
    fun noEarlierScreens() {
        // Reflection on LiveData's private observer map reaches observers registered by screens
        // from earlier tests.
        val field = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val observers = (field.get(EventState.currentEvent) as Iterable<Map.Entry<Observer<Any?>, Any>>).map { it.key }
        observers.forEach { EventState.currentEvent.removeObserver(it) }
        EventState.currentEvent.value = null
    }

    @After
    fun closeMain() {
        // Does nothing when the test failed before openSearch launched the app.
        launched?.pause()?.stop()?.destroy()
    }

    @Test
    fun typingANameShowsOnlyTheMatchingRowsFromTheServer() {
        server().use { server ->
            val (field, rows) = openSearch(server)
            search(field, "Bea")
            // The list must equal exactly one row, so any leftover full-ranking row fails the
            // wait.
            waitFor({ "${texts(rows)} ${server.received}" }) { texts(rows) == listOf("2  Bea Runner2") }
            // The name goes to the server as the query parameter on ranking 9001.
            assertTrue("${server.received}", "GET /v1/rankings/9001?query=Bea" in server.received)
        }
    }

    @Test
    fun aNameNobodyHasShowsNoRowsAndAnEmptySearchShowsAllAgain() {
        server().use { server ->
            val (field, rows) = openSearch(server)
            search(field, "Nobody")
            // Both the request and an empty list are required, so an empty list seen before the
            // request went out does not count.
            waitFor({ "${texts(rows)} ${server.received}" }) { "GET /v1/rankings/9001?query=Nobody" in server.received && texts(rows).isEmpty() }
            // An empty query submits too, and must bring back the full ranking.
            search(field, "")
            waitFor({ "${texts(rows)}" }) { "1  Ada Runner1" in texts(rows) && "2  Bea Runner2" in texts(rows) }
            assertTrue(texts(rows).toString(), texts(rows).none { "Nobody" in it })
        }
    }

    @Test
    fun scrollingToTheEndOfASearchShowsItsNextPage() {
        server().use { server ->
            val (_, rows) = openSearch(server)
            // Scrolling to the last result asks for page 2 of ranking 9001.
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            waitFor({ "${server.received}" }) { server.received.any { it.startsWith("GET /v1/rankings/9001?page=2") } }
            // 25 rows once page 2 is in; position 24 holding rank 25 shows the search list has no
            // leading extra row, unlike the ranking list.
            waitFor { rows.adapter!!.itemCount == 25 }
            // Rows are recycled, so the last one must be scrolled into view before its text can be
            // read.
            rows.scrollToPosition(24)
            waitFor({ "${texts(rows)}" }) { "25  Yde Runner25" in texts(rows) }
        }
    }

    @Test
    fun aFoundRowOpensTheParticipant() {
        server().use { server ->
            val (field, rows) = openSearch(server)
            search(field, "Bea")
            waitFor({ "${texts(rows)} ${server.received}" }) { texts(rows) == listOf("2  Bea Runner2") }
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { "2  Bea Runner2" in texts(it) }.performClick()
            // The participant screen opens in the same nav host, reached through the activity held
            // in `launched`.
            val host = awaitDestination(launched!!.get())
            waitFor({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.participant_detail }
            // The second-ranked participant is 7002, in the Marathon's race 501.
            assertEquals(7002L, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))
            assertEquals(501L, host.navController.currentBackStackEntry!!.arguments!!.getLong("raceId"))
        }
    }

    /**
     * Setting the text alone sends nothing; the IME search action submits it, an empty text
     * included.
     */
    private fun search(field: EditText, name: String) {
        field.setText(name)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * A fresh server per test with the event fixture and the rankings; `use` closes it.
     */
    private fun server() = EventServer().load(File("src/test/resources/server/ranking_events.json")).start().also {
        it.rankingRoutes.load(File("src/test/resources/server/rankings.json"))
    }

    /**
     * Starts the app, taps the ranking tab, picks the Marathon with the course button, taps the
     * search button; the search field and the found rows once the whole ranking shows.
     */
    private fun openSearch(server: EventServer): Pair<EditText, RecyclerView> {
        val main = launchMain(server).also { launched = it }.get()
        val host = awaitDestination(main)
        // Waiting for the timeline start destination keeps the tab tap from racing the app's
        // start.
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        openTab(main, R.id.main_navigation_ranking_entry)
        val list = waitForFragment<RankingListFragment>(host)
        list.requireView().findViewById<View>(R.id.courseButton).performClick()
        val races = waitForFragment<RaceListBottomSheetFragment>(host)
        val raceRows = races.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the Marathon in the race sheet, then taps the first row holding it.
        waitFor({ "${texts(raceRows)}" }) { "Marathon" in texts(raceRows) }
        (0 until raceRows.childCount).map { raceRows.getChildAt(it) }.first { "Marathon" in texts(it) }.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.main_navigation_ranking_entry }
        val rankingRows = list.requireView().findViewById<RecyclerView>(R.id.rankingList)
        // The search button is tapped only after ranked rows show, so search opens on a loaded
        // race.
        waitFor({ "${texts(rankingRows)}" }) { texts(rankingRows).any { it.startsWith("1  ") } }
        list.requireView().findViewById<View>(R.id.searchButton).performClick()
        val search = waitForFragment<SearchRankingFragment>(host)
        val rows = search.requireView().findViewById<RecyclerView>(R.id.searchList)
        // Before any query the search list shows the whole ranking.
        waitFor({ "${texts(rows)} ${server.received}" }) { "1  Ada Runner1" in texts(rows) }
        return search.requireView().findViewById<EditText>(R.id.searchField) to rows
    }

    /**
     * Reified so the `is` check can use T; fragments without a created view are skipped.
     */
    private inline fun <reified T : Fragment> waitForFragment(host: NavHostFragment): T {
        waitFor { host.childFragmentManager.fragments.any { it is T && it.view != null } }
        return host.childFragmentManager.fragments.first { it is T && it.view != null } as T
    }

    /** The texts of the shown views under [view]. */
    private fun texts(view: View): List<String> = when {
        // Hidden subtrees add nothing, so texts lists only what is visible, depth first.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
