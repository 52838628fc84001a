/*
 * Checks the paging and the scroll-to-top button of the find participants list. Each test seeds
 * copies of participant 503's record under new ids before the app starts, then navigates to the
 * screen. The first test scrolls to the end of a 20-row first page and waits for a row that only
 * the second page can hold. The second test scrolls an 18-row list to its last row, waits for the
 * button, clicks it and checks that the list is back at row 0.
 */
package nu.veldezo.event_core.feature.participants

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.json.JSONObject
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Find participants loads the server's pages one after another as its list reaches the end. */
@RunWith(AppProcess::class)
class FindParticipantsPagingTest {

    /**
     * Finds the list again through the current primary fragment on each call, so it is only valid
     * while find participants is shown.
     */
    private fun NavHostFragment.list() = childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.scroll)

    private fun NavHostFragment.listedNames(): List<String> =
        (list().adapter as participants.ParticipantAdapter).currentList.filterIsInstance<Participant>().map { it.displayName() }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() = withParticipantsApp({ server ->
        for (n in 1..30) server.refresh.participants[800L + n] = JSONObject(server.refresh.participants[503L]!!.toString())
            .put("id", 800 + n).put("first_name", "Page").put("last_name", "Runner $n").put("start_number", "${9000 + n}")
    }) { server, host ->
        host.navController.navigate(R.id.findParticipantsFragment)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is FindParticipantsFragment }
        // A first page of exactly 20 names out of more than 30 participants means the server sends
        // pages of 20 rows.
        waitUntil({ "${host.listedNames()} ${server.received}" }) { host.listedNames().size == 20 }
        val list = host.list()
        // Scrolling to the last adapter position is what should make the list ask for the next
        // page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitUntil({ "${host.listedNames()} ${server.received}" }) { "Page Runner 30" in host.listedNames() }
        // "Page Runner 30" alone could in principle come from a longer first page; the page=2
        // query shows a second request was made.
        assertTrue(server.received.toString(), server.received.any { it.startsWith("GET /v1/participants?") && "page=2" in it })
    }

    @Test
    fun theScrollToTopButtonBringsTheListBackToItsFirstRow() = withParticipantsApp({ server ->
        for (n in 1..15) server.refresh.participants[800L + n] = JSONObject(server.refresh.participants[503L]!!.toString())
            .put("id", 800 + n).put("first_name", "Top").put("last_name", "Runner $n").put("start_number", "${9000 + n}")
    }) { server, host ->
        host.navController.navigate(R.id.findParticipantsFragment)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is FindParticipantsFragment }
        waitUntil({ "${host.listedNames()} ${server.received}" }) { host.listedNames().size == 18 }
        val list = host.list()
        val layout = list.layoutManager as LinearLayoutManager
        val button = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.scroll_to_top_button)
        // The button starts hidden while the first row is on screen.
        assertFalse(button.isVisible)
        // Position 17 is the last of the 18 rows.
        list.scrollToPosition(17)
        waitUntil({ "first shown ${layout.findFirstVisibleItemPosition()}" }) { button.isVisible }
        button.performClick()
        waitUntil({ "first shown ${layout.findFirstVisibleItemPosition()}" }) { layout.findFirstVisibleItemPosition() == 0 }
        // Once row 0 is first again, the button hides.
        assertFalse(button.isVisible)
    }
}
