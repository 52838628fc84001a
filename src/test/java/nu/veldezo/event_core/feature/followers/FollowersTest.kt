/*
 * Opens the followers destination in the app that withParticipantsApp sets up, and checks that the
 * list shows the followers the server holds for event 1201.
 */
package nu.veldezo.event_core.feature.followers

import android.view.View
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppProcess::class)
class FollowersTest {

    @Test
    fun theFollowersListShowsTheEventsFollowersFromTheServer() = withParticipantsApp { server, host ->
        host.navController.navigate(R.id.followers)
        // Navigation is asynchronous, so the test waits for the fragment before reading its view.
        waitUntil { host.childFragmentManager.primaryNavigationFragment is FollowersFragment }
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.followers_list)
        // The rows come from the server after the list shows, so the test waits for one of them.
        waitUntil({ "${textsOf(list)} ${server.received}" }) { "Pieter Smit" in textsOf(list) }
        assertTrue(server.received.toString(), "GET /v1/events/1201/followers" in server.received)
        assertTrue(textsOf(list).contains("Sanne Bakker"))
    }
}
