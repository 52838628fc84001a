/*
 * Checks that the participant bottom sheet opens from two entry points and shows the participant
 * the server holds. The first test loads a timeline fixture for race 1201 into the server before
 * the app runs, then clicks the matching row in the home timeline. The second test navigates
 * straight to the open-participant action with a participant id and a race id. Both tests wait in
 * awaitSheet until the sheet fragment has a view. They then poll the name field before checking
 * the bib, the navigation argument or the request the server received.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

@RunWith(AppProcess::class)
class ParticipantSheetTest {

    @Test
    fun aParticipantRowOnTheHomeOpensItsSheet() = withParticipantsApp({ server ->
        server.timelines[1201L] = JSONObject(File("src/test/resources/server/participants_timeline.json").readText())
    }) { server, host ->
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.timelineRecycler)
        // The list fills asynchronously, so rowWith is polled instead of read once; the first
        // lambda gives the list's texts for the timeout message.
        waitUntil({ "${textsOf(list)}" }) { rowWith(list, "Joost de Vries finished") != null }
        rowWith(list, "Joost de Vries finished")!!.performClick()
        val sheet = awaitSheet(host, server)
        waitUntil({ "${textsOf(sheet)} ${server.received}" }) { sheet.findViewById<TextView>(R.id.name).text.toString() == "Joost de Vries" }
        // The fixture's row for this runner carries id 502, and reading it back from the back
        // stack entry shows that the click navigated with that id.
        assertEquals(502L, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))
        assertEquals("2210", sheet.findViewById<TextView>(R.id.bib).text.toString())
    }

    @Test
    fun theOpenParticipantActionShowsTheParticipantsSheet() = withParticipantsApp { server, host ->
        host.navController.navigate(R.id.action_open_participant, bundleOf("participantId" to 501L, "raceId" to 1201L))
        val sheet = awaitSheet(host, server)
        waitUntil({ "${textsOf(sheet)} ${server.received}" }) { sheet.findViewById<TextView>(R.id.name).text.toString() == "Ana Ruiz" }
        assertEquals("1042", sheet.findViewById<TextView>(R.id.bib).text.toString())
        // The id in the path comes from the bundle; the match is by prefix because the timestamp
        // query value changes from run to run.
        assertTrue(server.received.toString(), server.received.any { it.startsWith("GET /v1/participants/501?timestamp=") })
    }

    private fun awaitSheet(host: NavHostFragment, server: EventServer): View {
        waitUntil({ "${host.navController.currentDestination} ${server.received}" }) {
            // The wait needs the view to be non-null, not only the fragment to be added, because
            // requireView on the next line throws until the view exists.
            host.childFragmentManager.fragments.any { it is ParticipantDetailBottomSheetFragment && it.view != null }
        }
        return host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().first().requireView()
    }

    /** The row of [list] that shows [text]. */
    private fun rowWith(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in textsOf(it) }
}
