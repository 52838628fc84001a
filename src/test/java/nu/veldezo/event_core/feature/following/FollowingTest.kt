package nu.veldezo.event_core.feature.following

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppProcess::class)
class FollowingTest {

    @Test
    fun theFollowingListShowsWhomTheServerKeepsAsFollowed() = withParticipantsApp({ it.refresh.participants[503L]!!.put("is_following", true) }) { server, host ->
        host.navController.navigate(R.id.following)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is FollowingFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.following_list)
        fun names() = (list.adapter as participants.ParticipantAdapter).currentList.filterIsInstance<Participant>().map { it.displayName() }
        waitUntil({ "${names()} ${server.received}" }) { names() == listOf("Mila Jansen") }
        assertTrue(server.received.toString(), server.received.any { it.startsWith("GET /v1/participants/followed") })
    }

    @Test
    fun withNobodyFollowedTheEmptyStateShows() = withParticipantsApp { _, host ->
        host.navController.navigate(R.id.following)
        waitUntil { host.childFragmentManager.primaryNavigationFragment is FollowingFragment }
        val empty = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.empty_state)
        waitUntil { empty.visibility == View.VISIBLE }
    }
}
