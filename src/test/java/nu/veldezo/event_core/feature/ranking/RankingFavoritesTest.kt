/*
 * Drives the app against a local EventServer loaded with the ranking fixtures. It opens the
 * ranking tab, switches the list to its favourites filter, waits for the empty-state button to
 * show and taps it, then waits until the nav host's primary fragment is the following screen. The
 * controller is declared outside the try so the finally block can tear down whatever was launched,
 * and `use` closes the server after that.
 */
package nu.veldezo.event_core.feature.ranking

import android.view.View
import event.state.EventState
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.openTab
import nu.veldezo.eventapp.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import server.EventServer

/** With no favourites, the ranking's favourites filter offers to add some: action_open_favorites opens the followed list. */
@RunWith(AppProcess::class)
class RankingFavoritesTest {

    @Test
    fun theEmptyFavouritesButtonOpensTheFollowedParticipants() {
        // Clearing the shared current event first means the launch starts with no event chosen,
        // whatever an earlier test in the same process left there.
        EventState.currentEvent.value = null
        var main: ActivityController<MainActivity>? = null
        EventServer().load(File("src/test/resources/server/ranking_events.json")).start().use { server ->
            server.rankingRoutes.load(File("src/test/resources/server/rankings.json"))
            try {
                main = launchMain(server)
                val host = awaitDestination(main!!.get())
                openTab(main!!.get(), R.id.main_navigation_ranking_entry)
                // The tab switch completes asynchronously, so the list's view is read only once
                // the ranking fragment has become the primary one.
                waitFor { host.childFragmentManager.primaryNavigationFragment is RankingListFragment }
                val list = host.childFragmentManager.primaryNavigationFragment!!.requireView()
                list.findViewById<View>(R.id.favoritesButton).performClick()
                val empty = list.findViewById<View>(R.id.favoritesEmptyButton)
                // The empty button is looked up once; waiting on its visibility assumes the same
                // view instance stays in the list's layout.
                waitFor { empty.visibility == View.VISIBLE }
                empty.performClick()
                // The first lambda renders the current destination so a failed wait shows where
                // navigation ended up.
                waitFor({ "${host.navController.currentDestination}" }) { host.childFragmentManager.primaryNavigationFragment is FollowingFragment }
            } finally {
                // The `?.` chain skips teardown when launching threw before `main` was assigned;
                // pause, stop, destroy walks the lifecycle back down in order.
                main?.pause()?.stop()?.destroy()
            }
        }
    }
}
