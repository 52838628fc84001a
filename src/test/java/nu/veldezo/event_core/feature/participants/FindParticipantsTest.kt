/*
 * Checks the find participants and search screens against the participants the server holds. shown
 * gives the host's current primary fragment, and listedNames reads the Participant items of its
 * list's adapter. The tests reach find participants from the following screen's add button, open a
 * participant's sheet with a real tap on its row, search by start number, and check the empty row
 * for a search with no match.
 */
package nu.veldezo.event_core.feature.participants

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppProcess::class)
class FindParticipantsTest {

    /**
     * Throws if no fragment is primary, so each test waits for the expected type before using it.
     */
    private fun NavHostFragment.shown() = childFragmentManager.primaryNavigationFragment!!

    /** The names of the participants that the screen's list shows. */
    private fun NavHostFragment.listedNames(): List<String> =
        (shown().requireView().findViewById<RecyclerView>(R.id.scroll).adapter as participants.ParticipantAdapter)
            .currentList.filterIsInstance<Participant>().map { it.displayName() }

    @Test
    fun findParticipantsListsTheEventsParticipantsFromTheServer() = withParticipantsApp { server, host ->
        // The following screen's add button opens find participants.
        host.navController.navigate(R.id.following)
        waitUntil { host.shown() is nu.veldezo.event_core.feature.following.FollowingFragment }
        // The add button belongs to the following screen, and the wait below shows that it
        // navigates to find participants.
        host.shown().requireView().findViewById<android.view.View>(R.id.add_button).performClick()
        waitUntil { host.shown() is FindParticipantsFragment }
        waitUntil({ "${host.listedNames()} ${server.received}" }) { "Mila Jansen" in host.listedNames() }
        // A prefix match, so a request with or without a query string passes.
        assertTrue(server.received.toString(), server.received.any { it.startsWith("GET /v1/participants") })
    }

    @Test
    fun aTappedRowOpensTheParticipantsSheet() = withParticipantsApp { server, host ->
        host.navController.navigate(R.id.findParticipantsFragment)
        waitUntil { host.shown() is FindParticipantsFragment }
        val list = host.shown().requireView().findViewById<RecyclerView>(R.id.scroll)
        waitUntil({ "${host.listedNames()} ${server.received}" }) { "Mila Jansen" in host.listedNames() }
        // The index among Participant names is the position used to scroll to the row and find its
        // view holder.
        val position = host.listedNames().indexOf("Mila Jansen")
        list.scrollToPosition(position)
        // Until the row is laid out its height is 0, and a touch computed from that size would
        // land at the row's corner.
        waitUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.height ?: 0 > 0 }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        val now = android.os.SystemClock.uptimeMillis()
        val x = row.width / 2f
        val y = row.height / 2f
        // A down and an up event at the row's centre, 50 ms apart, go through the row's own touch
        // handling as a tap instead of calling performClick.
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        waitUntil({ "${host.navController.currentDestination} ${server.received}" }) {
            host.childFragmentManager.fragments.any { it is nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment }
        }
        // 503 is the id of the Mila Jansen row, read from the navigation argument of the new back
        // stack entry.
        org.junit.Assert.assertEquals(503L, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))
    }

    @Test
    fun searchFindsAParticipantByStartNumber() = withParticipantsApp { server, host ->
        host.navController.navigate(R.id.findParticipantsFragment)
        waitUntil { host.shown() is FindParticipantsFragment }
        host.shown().requireView().findViewById<android.view.View>(R.id.search_button).performClick()
        waitUntil { host.shown() is SearchParticipantsFragment }
        host.shown().requireView().findViewById<EditText>(R.id.search).apply {
            // 3307 is Mila Jansen's start number, so a match must come from the start number, not
            // the name.
            setText("3307")
            // The search runs from the keyboard's search action, not from typing alone.
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        waitUntil({ "${host.listedNames()} ${server.received}" }) { host.listedNames() == listOf("Mila Jansen") }
        // The query text is sent unchanged as the query parameter.
        assertTrue(server.received.toString(), server.received.any { it.startsWith("GET /v1/participants?query=3307") })
    }

    @Test
    fun aSearchThatFindsNobodyShowsTheEmptyRow() = withParticipantsApp { _, host ->
        host.navController.navigate(R.id.searchParticipantsFragment)
        waitUntil { host.shown() is SearchParticipantsFragment }
        host.shown().requireView().findViewById<EditText>(R.id.search).apply {
            setText("Nobody Here")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        val list = host.shown().requireView().findViewById<RecyclerView>(R.id.scroll)
        // The empty state is a row inside the list, so its text is read from the list's views.
        waitUntil({ textsOf(list).toString() }) { "No participants found" in textsOf(list) }
    }
}
