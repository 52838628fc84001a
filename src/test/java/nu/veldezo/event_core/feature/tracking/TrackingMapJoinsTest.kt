package nu.veldezo.event_core.feature.tracking

import android.Manifest
import android.location.LocationManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.EventServer
import server.IdentityServer

/** tracking2: the first-commit GPS monitor (TrackingMapFunction), session starter, from the start. */
@RunWith(AppProcess::class)
class TrackingMapJoinsTest {

    @Test
    fun aStartedTrackingKeepsItsSession() = journey(gps = true) { server, map ->
        map.binding.locationButton.performClick()
        waitFor({ "${server.received}" }) { map.mapViewModel.gpsLiveTrackingRepository.currentSession() != null }
        val session = map.mapViewModel.gpsLiveTrackingRepository.currentSession()!!
        assertEquals(9L, session.participantId)
        assertEquals(701L, session.race.id)
        assertEquals(GpsSessionState.Started, session.state)
        assertTrue(server.trackingRoutes.trackingTimes[9L]!!.single().startsWith("start "))
    }

    /** The harmless mistake: GPS start with GPS off asks to turn it on and sends nothing. */
    @Test
    fun gpsStartWithGpsOffAsksToTurnItOn() = journey(gps = false) { server, map ->
        map.binding.locationButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("Turn on GPS" in textsOf(ShadowDialog.getLatestDialog().window!!.decorView))
        assertEquals(null, server.trackingRoutes.trackingTimes[9L])
    }

    /** Signed in as participant 9 (race 701, running), the map tab opens and knows what to track. */
    private fun journey(gps: Boolean, block: (EventServer, TrackingMapFragment) -> Unit) {
        val events = File.createTempFile("tracking_joins", ".json").apply { deleteOnExit() }
        events.writeText(File("src/test/resources/server/tracking_map.json").readText().replace("@TODAY@", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()))
        EventServer().load(events).start().use { server -> IdentityServer().start().use { identity ->
            try {
                signIn(identity, "sam@example.org", "secret12", "Sam", "Berg")
                val participant = JSONObject(
                    """{"id": 9, "first_name": "Sam", "last_name": "Berg", "start": "${Instant.now().minusSeconds(600).truncatedTo(ChronoUnit.SECONDS)}",
                        "race_id": 701, "race_distance": 10000.0, "state": "DURING", "positions": {"overall": null, "gender": null}, "speed": 0.0}"""
                )
                server.refresh.participants[9L] = participant
                server.refresh.profile = JSONObject("""{"id": 77, "first_name": "Sam", "last_name": "Berg", "email": "sam@example.org", "country": "NL", "following_count": 0, "followers_count": 0}""")
                    .put("participant", JSONObject(participant.toString()))
                val app = RuntimeEnvironment.getApplication()
                shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
                event.state.EventState.currentEvent.value = null
                val main = launchMain(server).get()
                val host = awaitDestination(main)
                waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
                val navView = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
                waitFor { navView.menu.findItem(R.id.main_navigation_livetracking_entry) != null }
                navView.selectedItemId = R.id.main_navigation_livetracking_entry
                waitFor { (host.childFragmentManager.primaryNavigationFragment as? TrackingMapFragment)?.view != null }
                val map = host.childFragmentManager.primaryNavigationFragment as TrackingMapFragment
                waitFor({ "${server.received}" }) { map.mapViewModel.participantLive.value != null && map.mapViewModel.raceLive.value != null }
                block(server, map)
            } finally {
                com.google.common.util.concurrent.b_2.a.edit().remove("token").commit()
            }
        } }
    }
}
