/*
 * Loads tracking_events.json into an EventServer, opens the map tab through openMap, and checks
 * that the navigation controller's current destination is the live-tracking entry.
 */
package nu.veldezo.event_core.feature.tracking

import java.io.File
import androidx.navigation.fragment.findNavController
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppProcess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

@RunWith(AppProcess::class)
class LiveMapTest {

    @Test
    fun theMapTabOpensTheLiveMap() {
        EventServer().load(File("src/test/resources/server/tracking_events.json")).start().use { server ->
            val map = openMap(server)
            assertEquals(R.id.main_navigation_livetracking_entry, map.findNavController().currentDestination?.id)
        }
    }
}
