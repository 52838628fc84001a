/*
 * Runs the comparison destination end to end against a local event server. withCompare sets up the
 * billing store, clears the selected event, starts the server with its refresh data, launches the
 * main activity, waits for the timeline and then navigates to the comparison of one participant in
 * race 1201. Each test gets the nav host and the server inside the server's use block, so the
 * server is up for the whole test and is closed after it. Without an owned product the comparison
 * gives way to the subscribe screen; with one it shows ranked rows and a header.
 */
package nu.veldezo.event_core.feature.plus.compare

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import billing.BillingStore
import event.state.EventState
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

@RunWith(AppProcess::class)
class CompareTest {

    @Test
    fun withoutTracxPlusTheComparisonIsRefusedAndTracxPlusIsOffered() = withCompare(501L, owned = null) { host, server ->
        waitFor({ "${host.navController.currentDestination}" }) {
            host.childFragmentManager.fragments.any { it is TracxPlusSubscribeFragment && it.view != null }
        }
        // Without an owned product the comparison must never have asked the server for the race's
        // participants.
        assertTrue(server.received.none { it.startsWith("GET /v1/participants?") })
        waitFor({ "${host.childFragmentManager.fragments}" }) { host.childFragmentManager.fragments.none { it is CompareFragment } }
        assertEquals(R.id.tracxPlusSubscribeFragment, host.navController.currentDestination?.id)
        // The comparison is taken off the back stack rather than left below the subscribe screen:
        // the entry before the subscribe screen is the home entry.
        assertEquals(R.id.main_navigation_home_entry, host.navController.previousBackStackEntry?.destination?.id)
    }

    @Test
    fun withTracxPlusOwnedTheParticipantsTimeShowsAgainstTheOthersOfHerRace() = withCompare(501L, owned = "one_time_event") { host, server ->
        val view = await(host, server)
        val rows = view.findViewById<LinearLayout>(R.id.rows)
        // The race has four participants, so the rows are complete only once four children exist.
        waitFor({ "${server.received}" }) { rows.childCount == 4 }
        // Rows are numbered in order of time, and a participant with no time comes last with "no
        // result yet" in place of a time.
        assertEquals(
            listOf("1. Joost de Vries 3:12:45", "2. Ana Ruiz 3:41:07", "3. Mia Jansen 3:55:30", "4. Tom Bakker no result yet"),
            (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() },
        )
        // The header describes participant 501, the one the comparison was opened for.
        assertEquals("Ana Ruiz", view.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Women · #1042", view.findViewById<TextView>(R.id.details).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.container).visibility)
    }

    @Test
    fun aParticipantWhoIsNotInTheRaceLeavesTheHeaderHidden() = withCompare(999L, owned = "one_time_event") { host, server ->
        val view = await(host, server)
        val rows = view.findViewById<LinearLayout>(R.id.rows)
        waitFor({ "${server.received}" }) { rows.childCount == 4 }
        // Participant 999 is none of the four rows, so the rows still load but the header
        // container stays GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.container).visibility)
    }

    /**
     * Starts the app on an event that offers Tracx+ (the store owning [owned], by the test's own
     * call), then opens the comparison of [participantId] in race 1201 by its destination: no
     * first-commit code opens it.
     */
    private fun withCompare(participantId: Long, owned: String?, test: (NavHostFragment, EventServer) -> Unit) {
        // load() with no products gives an empty store; own then marks one product as owned, so
        // ownership is decided only by the test's owned argument.
        BillingStore.load()
        owned?.let { BillingStore.own(it) }
        // Each run starts with no event selected, so earlier tests cannot leave one behind.
        EventState.currentEvent.value = null
        EventServer().load(File("src/test/resources/server/plus_events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/compare_refresh.json"))
            val main = launchMain(server)
            val host = awaitDestination(main.get())
            // The comparison is opened only once the timeline is the primary navigation fragment.
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            // The compare destination reads participantId and raceId from these argument keys; the
            // race is always 1201 here.
            host.navController.navigate(R.id.action_open_compare, bundleOf("participantId" to participantId, "raceId" to 1201L))
            test(host, server)
        }
    }

    /**
     * Waits until a CompareFragment has a view, describing the destination and the server's
     * requests, and returns that view; requireView cannot fail after the wait.
     */
    private fun await(host: NavHostFragment, server: EventServer): View {
        waitFor({ "${host.navController.currentDestination} ${server.received}" }) {
            host.childFragmentManager.fragments.any { it is CompareFragment && it.view != null }
        }
        return host.childFragmentManager.fragments.first { it is CompareFragment }.requireView()
    }
}
