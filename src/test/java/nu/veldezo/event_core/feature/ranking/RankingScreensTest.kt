/*
 * Exercises the ranking feature end to end against a local EventServer fed ranking_events.json and
 * rankings.json. Each test opens the list through openRanking, then checks rows, tabs, paging,
 * reload, navigation to a participant, the filter, the info sheet, a race without rankings and
 * restoring the last race. Assertions read both the visible texts, collected recursively by texts,
 * and server.received, the request lines the server logged. `launched` holds the activity from the
 * latest launch so closeMain can destroy it after every test. noEarlierScreens strips observers
 * from EventState.currentEvent before each test, because that state outlives the test within the
 * JVM.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import event.state.EventState
import java.io.File
import java.time.Duration
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu
import server.EventServer
import nu.veldezo.eventapp.waitFor

@RunWith(AppProcess::class)
class RankingScreensTest {

    /**
     * Assigned by every launch; it stays null when a test fails before launching, and closeMain
     * tolerates that.
     */
    private var launched: ActivityController<MainActivity>? = null

    /**
     * Starts with no event selected and no earlier main screen following it, as a new process does
     * (earlier tests in this JVM leave both behind).
     */
    @Before
    fun noEarlierScreens() {
        // mObservers is LiveData's private observer map; reading it by reflection reaches
        // observers that earlier screens registered and that no test holds a reference to.
        val field = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val observers = (field.get(EventState.currentEvent) as Iterable<Map.Entry<Observer<Any?>, Any>>).map { it.key }
        observers.forEach { EventState.currentEvent.removeObserver(it) }
        // Set only after the observers are gone, so no leftover screen reacts to the reset.
        EventState.currentEvent.value = null
    }

    /** Closes the main screen, so that it follows no app state in the next test. */
    @After
    fun closeMain() {
        // theTabComesBackToTheRaceLastViewed calls this itself and then replaces `launched`, so
        // the @After run destroys only the second screen.
        launched?.pause()?.stop()?.destroy()
    }

    @Test
    fun rankingTabShowsTheRacesRankingFromTheServer() {
        server().use { server ->
            val (_, list) = openRanking(server)
            val rows = list.requireView().findViewById<RecyclerView>(R.id.rankingList)
            // Waits for the first ranked row to arrive before asserting; the first lambda reports
            // the rows seen so far if the wait fails.
            waitFor({ "${texts(rows)}" }) { "1  Ada Runner1" in texts(rows) }
            val shown = texts(list.requireView())
            // Both tab labels must be among the visible texts of the whole list screen.
            assertTrue(shown.toString(), "Overall" in shown && "Masters" in shown)
            assertTrue(shown.toString(), "1  Ada Runner1" in texts(rows))
            // Both the ranking index of race 501 and ranking 9001, the one shown by default, must
            // have been requested; containsAll does not check their order.
            assertTrue(server.received.containsAll(listOf("GET /v1/races/501/rankings", "GET /v1/rankings/9001")))
        }
    }

    @Test
    fun aTappedTabShowsThatRankingFromTheServer() {
        server().use { server ->
            server.rankingRoutes.standings[9002L]!![0].put("first_name", "Mae")
            val (_, list) = openRanking(server)
            val tabs = list.requireView().findViewById<RecyclerView>(R.id.tabList)
            (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { "Masters" in texts(it) }.performClick()
            val rows = list.requireView().findViewById<RecyclerView>(R.id.rankingList)
            waitFor({ "${texts(rows)} ${server.received}" }) { "1  Mae Runner1" in texts(rows) }
            assertTrue(server.received.toString(), "GET /v1/rankings/9002" in server.received)
            // No row may start with rank 4, which rules out leftover rows that the tapped ranking
            // does not have.
            assertFalse(texts(rows).toString(), texts(rows).any { it.startsWith("4  ") })
        }
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageAndTheUsersRankLoadsThePreviousOne() {
        server().use { server ->
            val (_, list) = openRanking(server)
            val rows = list.requireView().findViewById<RecyclerView>(R.id.rankingList)
            // The last row of the first page asks for the next page.
            rows.scrollToPosition(rows.adapter!!.itemCount - 1)
            // Pages are requested with a page parameter; the first load is the plain request
            // without one.
            waitFor({ "${server.received}" }) { server.received.any { it.startsWith("GET /v1/rankings/9001?page=2") } }
            // 21 rows after a fresh load are the jump row plus 20 ranked rows; 26 means page 2
            // appended 5 more.
            waitFor { rows.adapter!!.itemCount == 26 }

            // The jump to the user's rank (on page 2), on a fresh list, loads the page holding it, then the page before.
            pullToReload(list)
            // The reload drops the appended page, so the count falls back to 21.
            waitFor { rows.adapter!!.itemCount == 21 }
            rows.scrollToPosition(0)
            idle()
            // Position 0 is the jump to the user's rank; it is scrolled into view first so its
            // view holder exists.
            rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // The count must reach 2: the scroll above already requested page 2 once, so the
            // second request is the jump's.
            waitFor({ "${server.received}" }) { server.received.count { it.startsWith("GET /v1/rankings/9001?page=2") } == 2 }
            waitFor({ "${server.received}" }) { server.received.any { it.startsWith("GET /v1/rankings/9001?page=1") } }
            // Back to 26 once the jump has put page 1 in front of page 2.
            waitFor { rows.adapter!!.itemCount == 26 }
        }
    }

    @Test
    fun pullToReloadShowsWhatChangedOnTheServer() {
        server().use { server ->
            val (_, list) = openRanking(server)
            // The server data changes after the first load, so only a new request can show the new
            // name.
            server.rankingRoutes.standings[9001L]!![0].put("first_name", "Adeline")
            pullToReload(list)
            val rows = list.requireView().findViewById<RecyclerView>(R.id.rankingList)
            waitFor({ "${texts(rows)}" }) { "1  Adeline Runner1" in texts(rows) }
            // Exactly two plain requests: the initial load and the reload.
            assertEquals(2, server.received.count { it == "GET /v1/rankings/9001" })
        }
    }

    @Test
    fun aRowOpensTheParticipant() {
        server().use { server ->
            val (host, list) = openRanking(server)
            val rows = list.requireView().findViewById<RecyclerView>(R.id.rankingList)
            // Row 0 is the jump to the user's rank; row 1 the first participant.
            rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // The participant sheet itself belongs to the participants area; only the navigation is checked.
            assertEquals(R.id.participant_detail, host.navController.currentDestination?.id)
            // The arguments carry participant 7001 from the first standing and race 501, the
            // Marathon chosen by openRanking.
            val arguments = host.navController.currentBackStackEntry!!.arguments!!
            assertEquals(7001L, arguments.getLong("participantId"))
            assertEquals(501L, arguments.getLong("raceId"))
        }
    }

    @Test
    fun theFilterNarrowsTheRankingAndIsReadBackFromTheDatabase() {
        server().use { server ->
            val (host, list) = openRanking(server)
            list.requireView().findViewById<View>(R.id.filterButton).performClick()
            val filter = waitForFragment<RankingFilterFragment>(host)
            val options = filter.requireView().findViewById<RecyclerView>(R.id.list)
            // Searches only laid-out rows of the options list, so the result is null until the
            // gender row is bound. It is recomputed on each call because rows can be rebound.
            fun genderField() = (0 until options.childCount).mapNotNull { options.getChildAt(it).findViewById<EditText>(R.id.filter_input) }
                .firstOrNull { it.hint == "Select a gender" }
            waitFor({ "${texts(options)}" }) { genderField() != null }
            genderField()!!.performClick()
            // The gender field opens a PopupMenu; Robolectric's shadow keeps the most recent one.
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            val female = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == "Female" }
            // The shadow's listener is called directly, as a tap on the menu item would call it.
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(female)
            // Runs main-looper work posted within 50 ms, so the chosen value reaches the form
            // before apply is tapped.
            idle()
            filter.requireView().findViewById<View>(R.id.apply_button).performClick()

            // The chosen gender travels as a query parameter on the request for ranking 9001.
            waitFor({ "${server.received}" }) { "GET /v1/rankings/9001?gender=female" in server.received }
            // Apply navigates back, so the list fragment is looked up again instead of reusing the
            // one from openRanking.
            val back = waitForFragment<RankingListFragment>(host)
            val rows = back.requireView().findViewById<RecyclerView>(R.id.rankingList)
            // With the filter applied, the second-ranked row must disappear while the third stays.
            waitFor({ "${texts(rows)}" }) { "2  Bea Runner2" !in texts(rows) && "3  Cas Runner3" in texts(rows) }
            // The stored filter (RankingFilterQuery) marks the filter button.
            assertTrue(back.requireView().findViewById<View>(R.id.filterIcon).isShown)
        }
    }

    @Test
    fun infoSheetShowsTheExplanation() {
        server().use { server ->
            val (host, _) = openRanking(server)
            // The ranking list's info action (first-commit RankingListClickListener, still parked).
            host.navController.navigate(R.id.action_rankingListFragment_to_rankingInfoBottomSheetFragment)
            // Navigating straight to the sheet's destination skips any button and checks only the
            // sheet and its close action.
            val sheet = waitForFragment<RankingInfoBottomSheetFragment>(host)
            assertTrue(texts(sheet.requireView()).toString(), "About the rankings" in texts(sheet.requireView()))
            sheet.requireView().findViewById<View>(R.id.close_button).performClick()
            // Closing the sheet pops back to the ranking tab's destination.
            waitFor { host.navController.currentDestination?.id == R.id.main_navigation_ranking_entry }
        }
    }

    @Test
    fun aRaceWithoutRankingsShowsTheRetryRow() {
        server().use { server ->
            val (_, list) = openRanking(server, "Harbour 10K")
            // That race is 502; its ranking index is requested like the Marathon's.
            waitFor({ "${server.received}" }) { "GET /v1/races/502/rankings" in server.received }
            val rows = list.requireView().findViewById<RecyclerView>(R.id.rankingList)
            // The list holds nothing but the retry row.
            waitFor({ "${texts(rows)}" }) { texts(rows) == listOf("Retry") }
            // No ranking is fetched when the race's index yields none.
            assertFalse(server.received.any { it.startsWith("GET /v1/rankings/") })
        }
    }

    @Test
    fun theTabComesBackToTheRaceLastViewed() {
        server().use { server ->
            openRanking(server)
            // The first screen is destroyed and a new one launched without choosing a race, so the
            // race must be kept beyond the activity.
            closeMain()
            // `launched` is replaced so the @After teardown reaches this second screen.
            val main = launchMain(server).also { launched = it }.get()
            openTab(main, R.id.main_navigation_ranking_entry)
            val list = waitForFragment<RankingListFragment>(awaitDestination(main))
            val rows = list.requireView().findViewById<RecyclerView>(R.id.rankingList)
            waitFor({ "${texts(rows)} ${server.received}" }) { "1  Ada Runner1" in texts(rows) }
        }
    }

    /**
     * Each call starts a fresh server with the event fixture and the rankings; `use` in each test
     * closes it.
     */
    private fun server() = EventServer().load(File("src/test/resources/server/ranking_events.json")).start().also {
        it.rankingRoutes.load(File("src/test/resources/server/rankings.json"))
    }

    /** Starts the app, taps the ranking tab, picks [race] with the course button; the ranking list once it shows rows. */
    private fun openRanking(server: EventServer, race: String = "Marathon"): Pair<NavHostFragment, RankingListFragment> {
        val main = launchMain(server).also { launched = it }.get()
        val host = awaitDestination(main)
        // Waiting for the timeline, the start destination, keeps the tab tap from racing the app's
        // start.
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        openTab(main, R.id.main_navigation_ranking_entry)
        val list = waitForFragment<RankingListFragment>(host)
        val course = list.requireView().findViewById<View>(R.id.courseButton)
        // A tap before the course button is shown would be missed.
        waitFor { course.isShown }
        course.performClick()
        val races = waitForFragment<RaceListBottomSheetFragment>(host)
        val raceRows = races.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the race's name in the sheet, then taps the first laid-out row holding it.
        waitFor({ "${texts(raceRows)}" }) { race in texts(raceRows) }
        (0 until raceRows.childCount).map { raceRows.getChildAt(it) }.first { race in texts(it) }.performClick()
        // Picking a race dismisses the sheet and returns to the ranking destination.
        waitFor { host.navController.currentDestination?.id == R.id.main_navigation_ranking_entry }
        val rows = list.requireView().findViewById<RecyclerView>(R.id.rankingList)
        // Only the Marathon is expected to show ranked rows; for any other race the condition
        // holds at once and the caller checks the list itself.
        waitFor({ "${texts(rows)} ${server.received}" }) { texts(rows).any { it.startsWith("1  ") } || race != "Marathon" }
        return host to list
    }

    private fun pullToReload(list: RankingListFragment) {
        // Under Robolectric the spinner's settle animation, whose end reports a pull, does not run:
        // the layout's refresh listener gets the pull as that end would hand it on.
        val swipe = list.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // mListener is SwipeRefreshLayout's private listener field, read by reflection to reach
        // whatever listener the fragment registered.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        listener.isAccessible = true
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Reified so the `is` check can use T. Requiring a view skips fragments of that type whose
     * view is not created yet or already gone.
     */
    private inline fun <reified T : Fragment> waitForFragment(host: NavHostFragment): T {
        waitFor { host.childFragmentManager.fragments.any { it is T && it.view != null } }
        return host.childFragmentManager.fragments.first { it is T && it.view != null } as T
    }

    /**
     * Advances the main looper clock by 50 ms and runs messages due by then, such as posted clicks
     * and short delays.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The texts of the shown views under [view]. */
    private fun texts(view: View): List<String> = when {
        // Hidden subtrees contribute nothing, so the result is what a user sees, in depth-first
        // child order.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
