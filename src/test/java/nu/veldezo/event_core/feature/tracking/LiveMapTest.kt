package nu.veldezo.event_core.feature.tracking

import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

@RunWith(AppProcess::class)
class LiveMapTest {

    @Test
    fun theMapTabOpensTheLiveMap() {
        EventServer().load(File("src/test/resources/server/tracking_events.json")).start().use { server ->
            val main = launchMain(server).get()
            val host = awaitDestination(main)
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            // The bottom navigation's map item; its selection is what a tap on it does (the menu's
            // item views may be rebuilt while the event refreshes).
            val navView = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
            waitFor { navView.menu.findItem(R.id.main_navigation_livetracking_entry) != null }
            navView.selectedItemId = R.id.main_navigation_livetracking_entry
            waitFor({ "${host.navController.currentDestination} ${server.received}" }) {
                (host.childFragmentManager.primaryNavigationFragment as? TrackingMapFragment)?.view != null
            }
            assertEquals(R.id.main_navigation_livetracking_entry, host.navController.currentDestination?.id)
        }
    }
}
