/*
 * Checks following a participant by pin code on the server. openPinCode navigates to the pin
 * screen with participant 503, and type clicks the keypad's digit views one at a time, running the
 * main looper after each. A right pin leads to the participant's sheet, a POST follow request and
 * is_following on the server's record. A wrong pin shows a message, clears the code and stays on
 * the screen. The third test reaches the screen from find participants' button, where no
 * participant is named, and tries a wrong pin before the right one.
 */
package nu.veldezo.event_core.feature.pincode

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Follow by pin code. Its only first-commit opener, find participants' PIN button, names no
 * participant: the tests of a follow open it by its destination id with one.
 */
@RunWith(AppProcess::class)
class FollowPinCodeTest {

    @Test
    fun theRightPinCodeFollowsTheParticipantAndTheFollowedListShowsIt() = withParticipantsApp { server, host ->
        openPinCode(host)
        // 4821 is participant 503's pin on the test server; the checks below only pass if that pin
        // is accepted.
        type(host, "4821")
        waitUntil({ "${host.navController.currentDestination} ${server.received}" }) {
            host.navController.currentDestination?.id == R.id.participant_detail
        }
        // The follow request names 503 in its path and carries a timestamp query value that
        // changes from run to run.
        assertTrue(server.received.toString(), server.received.any { it.startsWith("POST /v1/participants/503/follow?timestamp=") })
        assertTrue(server.refresh.participants.getValue(503).getBoolean("is_following"))
        // The sheet that opens after the follow is for the same participant, read from its
        // navigation argument.
        assertEquals(503L, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))

        // The followed participants as the explore screen lists them from the server.
        host.navController.navigate(R.id.explore)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is ExploreFragment }
        val following = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.following_list)
        // The following list's texts are joined, so the name also matches when its parts sit in
        // separate views.
        waitUntil({ "${textsOf(following)} ${server.received}" }) { "Mila Jansen" in textsOf(following).joinToString(" ") }
    }

    @Test
    fun aWrongPinCodeShowsTheMessageAndFollowsNobody() = withParticipantsApp { server, host ->
        openPinCode(host)
        // 1111 is not 503's pin, so the server should refuse it.
        type(host, "1111")
        val screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val message = screen.findViewById<TextView>(R.id.message)
        waitUntil({ "${server.received}" }) { message.visibility == View.VISIBLE }
        assertEquals("This pin code is not right", message.text.toString())
        // A refused code also clears the typed digits.
        assertEquals("", screen.findViewById<TextView>(R.id.code).text.toString())
        assertEquals(R.id.followPinCodeFragment, host.navController.currentDestination!!.id)
        // optBoolean gives false when the field is absent, so a record that was never followed
        // passes.
        assertFalse(server.refresh.participants.getValue(503).optBoolean("is_following"))
    }

    @Test
    fun findParticipantsPinButtonFollowsTheParticipantWhosePinIsTyped() = withParticipantsApp { server, host ->
        host.navController.navigate(R.id.findParticipantsFragment)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is nu.veldezo.event_core.feature.participants.FindParticipantsFragment }
        // The button can be present but hidden at first, so the test waits until it is shown
        // before clicking.
        val fab = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.fab)
        waitUntil { fab.isShown }
        fab.performClick()
        // The view must exist before type reads the keypad grid from it.
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? FollowPinCodeFragment)?.view != null }
        // No participant named: a wrong pin is refused, the pin of participant 503 follows them.
        type(host, "1111")
        val message = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<TextView>(R.id.message)
        // isShown also needs every parent to be visible, which is stricter than the visibility
        // check in the test above.
        waitUntil({ "${server.received}" }) { message.isShown }
        assertEquals("This pin code is not right", message.text.toString())
        // The same screen takes a second code after a refusal, and the right pin then follows 503
        // even though no participant was named.
        type(host, "4821")
        waitUntil({ "${host.navController.currentDestination} ${server.received}" }) { host.navController.currentDestination?.id == R.id.participant_detail }
        assertTrue(server.refresh.participants.getValue(503).getBoolean("is_following"))
        assertEquals(503L, host.navController.currentBackStackEntry!!.arguments!!.getLong("participantId"))
    }

    /** Opens the follow pin code screen for participant 503. */
    private fun openPinCode(host: NavHostFragment) {
        // The id in the bundle names the participant to follow, which the screen cannot get from
        // find participants' button.
        host.navController.navigate(R.id.followPinCodeFragment, bundleOf("participantId" to 503L))
        waitUntil { host.childFragmentManager.primaryNavigationFragment is FollowPinCodeFragment }
    }

    /** Taps the keypad's digits of [code]. */
    private fun type(host: NavHostFragment, code: String) {
        val grid = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.grid)
        for (digit in code) {
            // Each key is found by the tag "digit" plus the character, and the test fails at once
            // if that key is not shown.
            grid.findViewWithTag<View>("digit$digit").also { assertTrue(it.isShown) }.performClick()
            // Running the main looper's queued work after each click lets each tap be handled
            // before the next one, and lets the last tap's work run before the caller's checks.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
