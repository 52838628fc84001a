package nu.veldezo.event_core.feature.tracking

import android.location.Location
import com.google.android.gms.location.LocationResult
import java.net.URL
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.EventServer
import tracking.TrackingLocationCallback

/**
 * The user's own GPS start on the live map: before the race, a fix at the start loop is detected as
 * its passing (PassingDetector), which is sent (PassingSubmitter) and kept by the event API's stand-in.
 */
@RunWith(AppProcess::class)
class GpsPassingTest {

    @Test
    fun aFixAtTheStartIsSentAsThePassingBeforeTrackingStarts() {
        startAt("TIMELINE", 52.0001, 5.0) { server ->
            waitFor({ "${server.received}" }) { server.trackingRoutes.passings[9L].orEmpty().isNotEmpty() }
            val passing = server.trackingRoutes.passings[9L]!!.single()
            assertEquals(false, passing.getBoolean("gunshot"))
            // The next GET of the participant shows the passing kept.
            val kept = JSONObject(URL("${server.origin}/v1/participants/9").readText())
            assertEquals(passing.getString("passing_time"), kept.getString("passing_time"))
            // Once the server took the passing, tracking starts.
            waitFor({ "${server.received}" }) { server.trackingRoutes.trackingTimes[9L].orEmpty().isNotEmpty() }
            val app = RuntimeEnvironment.getApplication()
            waitFor { shadowOf(app).peekNextStartedService() != null }
            assertEquals(GpsTrackingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        }
    }

    @Test
    fun aFixFarFromTheStartSendsNoPassingAndTracksTheDistance() {
        startAt("DISTANCE_AFTER_START", 52.045, 5.0) { server ->
            waitFor({ "${server.received}" }) { server.trackingRoutes.trackingTimes[9L].orEmpty().isNotEmpty() }
            assertEquals(null, server.trackingRoutes.passings[9L])
            assertTrue(server.received.none { it.startsWith("POST /v1/participants/9/passing") })
        }
    }

    /**
     * The signed-in user's participant 9 has not started race 701 (tracked by [mode], its start loop
     * open to GPS passings); on the map, a fix at ([lat], [lng]) arrives as the fused provider hands
     * it in, then the user taps the location button.
     */
    private fun startAt(mode: String, lat: Double, lng: Double, block: (EventServer) -> Unit) = trackingServer {
        it.replace(""""state": "DURING",
    "timing_loops": [
     {"id": 1,""", """"state": "DURING", "tracking_mode": "$mode",
    "timing_loops": [
     {"id": 1, "allows_gps_passing": true,""")
    }.use { server ->
        signedIn { identity ->
            ownParticipant(server, identity, "BEFORE", startIn = 600)
            val map = openMap(server)
            awaitTrackable(map)
            // Play services' fused provider does not run under Robolectric: the fix goes to
            // the map's location callback as the provider hands fixes in.
            TrackingLocationCallback(0, map).onLocationResult(LocationResult.create(listOf(Location("fused").apply {
                latitude = lat; longitude = lng; accuracy = 8f; time = System.currentTimeMillis()
            })))
            map.binding.locationButton.performClick()
            block(server)
        }
    }
}
