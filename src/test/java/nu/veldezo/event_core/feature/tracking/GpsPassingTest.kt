package nu.veldezo.event_core.feature.tracking

import android.Manifest
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.LocationResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.net.URL
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.EventServer
import server.IdentityServer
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
    private fun startAt(mode: String, lat: Double, lng: Double, block: (EventServer) -> Unit) {
        val events = File.createTempFile("gps_passing", ".json").apply { deleteOnExit() }
        events.writeText(
            File("src/test/resources/server/tracking_map.json").readText()
                .replace("@TODAY@", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())
                .replace(""""state": "DURING",
    "timing_loops": [
     {"id": 1,""", """"state": "DURING", "tracking_mode": "$mode",
    "timing_loops": [
     {"id": 1, "allows_gps_passing": true,""")
        )
        EventServer().load(events).start().use { server ->
            IdentityServer().start().use { identity ->
                try {
                    signIn(identity, "sam@example.org", "secret12", "Sam", "Berg")
                    val participant = JSONObject(
                        """{"id": 9, "first_name": "Sam", "last_name": "Berg", "start": "${Instant.now().plusSeconds(600).truncatedTo(ChronoUnit.SECONDS)}",
                            "race_id": 701, "race_distance": 10000.0, "state": "BEFORE", "positions": {"overall": null, "gender": null}, "speed": 0.0}"""
                    )
                    server.refresh.participants[9L] = participant
                    server.refresh.profile = JSONObject(
                        """{"id": 77, "first_name": "Sam", "last_name": "Berg", "email": "sam@example.org", "country": "NL",
                            "following_count": 0, "followers_count": 0}"""
                    ).put("participant", JSONObject(participant.toString()))
                    val app = RuntimeEnvironment.getApplication()
                    shadowOf(app).grantPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    )
                    shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                    event.state.EventState.currentEvent.value = null
                    val main = launchMain(server).get()
                    val host = awaitDestination(main)
                    waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
                    val navView = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
                    waitFor { navView.menu.findItem(R.id.main_navigation_livetracking_entry) != null }
                    navView.selectedItemId = R.id.main_navigation_livetracking_entry
                    waitFor({ "${server.received}" }) { (host.childFragmentManager.primaryNavigationFragment as? TrackingMapFragment)?.view != null }
                    val map = host.childFragmentManager.primaryNavigationFragment as TrackingMapFragment
                    waitFor({ "${map.mapViewModel.participantLive.value} ${map.mapViewModel.raceLive.value}" }) {
                        map.mapViewModel.participantLive.value != null && map.mapViewModel.raceLive.value != null
                    }
                    // Play services' fused provider does not run under Robolectric: the fix goes to
                    // the map's location callback as the provider hands fixes in.
                    TrackingLocationCallback(0, map).onLocationResult(LocationResult.create(listOf(Location("fused").apply {
                        latitude = lat; longitude = lng; accuracy = 8f; time = System.currentTimeMillis()
                    })))
                    map.binding.locationButton.performClick()
                    block(server)
                } finally {
                    com.google.common.util.concurrent.b_2.a.edit().remove("token").commit()
                }
            }
        }
    }
}
