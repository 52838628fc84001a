/*
 * Drives the following screen of the participants app under Robolectric. Every test navigates the
 * host to the following destination and waits until a FollowingFragment is the primary navigation
 * fragment before it reads any views. The first lambda given to withParticipantsApp seeds the
 * server, and three of the tests use it to mark participant 503 as followed. The tests then check
 * the list rows, the requests logged in server.received, the empty state, the shared text, and the
 * move to the scan destination. Loading is asynchronous, so each check polls with waitUntil rather
 * than asserting right away.
 */
package nu.veldezo.event_core.feature.following

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppProcess::class)
class FollowingTest {

    @Test
    fun theFollowingListShowsWhomTheServerKeepsAsFollowed() = withParticipantsApp({ it.refresh.participants[503L]!!.put("is_following", true) }) { server, host ->
        host.navController.navigate(R.id.following)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is FollowingFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.following_list)
        // Reads the adapter's current list, drops every entry that is not a Participant, and maps
        // the rest to display names, so rows of other types don't affect the comparison.
        fun names() = (list.adapter as participants.ParticipantAdapter).currentList.filterIsInstance<Participant>().map { it.displayName() }
        // The first lambda builds the failure message from the shown names and the logged
        // requests, so a timeout reports what was actually seen. The list must hold exactly one
        // name, the one seeded as followed.
        waitUntil({ "${names()} ${server.received}" }) { names() == listOf("Mila Jansen") }
        assertTrue(server.received.toString(), server.received.any { it.startsWith("GET /v1/participants/followed") })
    }

    @Test
    fun swipingARowUnfollowsTheParticipantAtTheServer() = withParticipantsApp({ it.refresh.participants[503L]!!.put("is_following", true) }) { server, host ->
        host.navController.navigate(R.id.following)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is FollowingFragment }
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.following_list)
        // Waits for a laid-out first row. Before layout there are no children, and a row of height
        // zero would put the swipe on its top edge.
        waitUntil { (list.adapter as participants.ParticipantAdapter).currentList.any { it is Participant } && list.childCount > 0 && list.getChildAt(0).height > 0 }
        val row = list.getChildAt(0)
        // The touch runs along the row's vertical middle. For example, top 0 and height 120 give y
        // = 60f, and every event keeps that y.
        val y = row.top + row.height / 2f
        val start = android.os.SystemClock.uptimeMillis()
        // Every event shares start as its down time and uses start + at as its event time, so the
        // sequence reads as one continuous gesture.
        fun touch(action: Int, x: Float, at: Long) = list.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + at, action, x, y, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 10f, 0)
        // Ten moves step right by a tenth of the width every 10 ms. With a width of 1080 they go
        // 118, 226, … 1090, which crosses the whole row.
        for (step in 1..10) touch(android.view.MotionEvent.ACTION_MOVE, 10f + step * list.width / 10f, step * 10L)
        // Lifting at the right edge 110 ms after the down ends the gesture, which lets the swipe
        // take effect.
        touch(android.view.MotionEvent.ACTION_UP, list.width.toFloat(), 110)
        waitUntil({ server.received.toString() }) { server.received.any { it.startsWith("DELETE /v1/participants/503/follow") } }
        // Checks the server's own record, not only the UI, so the unfollow is known to have been
        // stored.
        assertTrue(!server.refresh.participants[503L]!!.getBoolean("is_following"))
        // With the only followed participant gone, the list is empty and the empty-state view
        // shows.
        waitUntil { view.findViewById<View>(R.id.empty_state).visibility == View.VISIBLE }
    }

    @Test
    fun withNobodyFollowedTheEmptyStateShows() = withParticipantsApp { _, host ->
        host.navController.navigate(R.id.following)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is FollowingFragment }
        val empty = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.empty_state)
        // Nobody is seeded as followed here, so the screen must end up showing its empty state.
        waitUntil { empty.visibility == View.VISIBLE }
    }

    @Test
    fun shareSendsTheFollowedParticipantsAsText() = withParticipantsApp({ it.refresh.participants[503L]!!.put("is_following", true) }) { _, host ->
        host.navController.navigate(R.id.following)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is FollowingFragment }
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = view.findViewById<RecyclerView>(R.id.following_list)
        waitUntil { (list.adapter as participants.ParticipantAdapter).currentList.any { it is Participant } }
        view.findViewById<View>(R.id.share_button).performClick()
        // Robolectric records the chooser that the share button starts, and the intent actually
        // shared sits inside it under EXTRA_INTENT.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The shared text is the start number followed by the name, "3307 Mila Jansen", for the
        // single followed participant.
        @Suppress("DEPRECATION")
        assertEquals("3307 Mila Jansen", chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT))
    }

    @Test
    fun theScanButtonOpensTheQrScanner() = withParticipantsApp { _, host ->
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        host.navController.navigate(R.id.following)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is FollowingFragment }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.scan_button).performClick()
        waitUntil({ "${host.navController.currentDestination}" }) { host.navController.currentDestination?.id == R.id.scan }
    }
}
