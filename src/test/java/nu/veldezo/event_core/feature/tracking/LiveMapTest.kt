package nu.veldezo.event_core.feature.tracking

import android.view.View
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
            main.findViewById<View>(R.id.main_navigation_livetracking_entry).performClick()
            waitFor({ "${host.navController.currentDestination} ${server.received}" }) {
                (host.childFragmentManager.primaryNavigationFragment as? TrackingMapFragment)?.view != null
            }
            assertEquals(R.id.main_navigation_livetracking_entry, host.navController.currentDestination?.id)
        }
    }
}
