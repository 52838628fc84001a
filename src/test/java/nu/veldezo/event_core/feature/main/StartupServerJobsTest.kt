package nu.veldezo.event_core.feature.main

import android.Manifest
import android.location.LocationManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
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

/** MainActivity's startup jobs that reach the stand-in servers, run from the app's start. */
@RunWith(AppProcess::class)
class StartupServerJobsTest {

    @Test
    fun theStartSavesTheEventIdOnTheServer() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            launchMain(server)
            waitFor({ "${server.received}" }) { 1201L in server.startupRoutes.savedEventIds }
            assertTrue(server.received.contains("POST /v1/notifications/event"))
        }
    }

    @Test
    fun theEventIdMinusOneCountsAsNoneAndTheFirstEventIsSaved() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val host = awaitDestination(launchMain(server, "event_id" to "-1").get())
            assertEquals(1201L, host.navController.currentBackStackEntry!!.arguments!!.getLong("event_id"))
            waitFor({ "${server.received}" }) { server.startupRoutes.savedEventIds.isNotEmpty() }
            assertEquals(listOf(1201L), server.startupRoutes.savedEventIds.distinct())
        }
    }

    @Test
    fun startingGpsTrackingRunsTheParticipantsSyncOnTheServer() {
        val events = File.createTempFile("startup", ".json").apply { deleteOnExit() }
        events.writeText(File("src/test/resources/server/tracking_map.json").readText().replace("@TODAY@", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()))
        EventServer().load(events).start().use { server -> IdentityServer().start().use { identity ->
            try {
                signIn(identity, "sam@example.org", "secret12", "Sam", "Berg")
                val participant = JSONObject(
                    """{"id": 9, "first_name": "Sam", "last_name": "Berg", "start": "${Instant.now().minusSeconds(600).truncatedTo(ChronoUnit.SECONDS)}",
                        "race_id": 701, "race_distance": 10000.0, "state": "DURING", "positions": {"overall": null, "gender": null}, "speed": 0.0}"""
                )
                server.refresh.participants[9L] = participant
                server.refresh.profile = JSONObject("""{"id": 77, "first_name": "Sam", "last_name": "Berg", "email": "sam@example.org", "country": "NL"}""")
                    .put("participant", JSONObject(participant.toString()))
                val app = RuntimeEnvironment.getApplication()
                shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
                event.state.EventState.currentEvent.value = null

                // The map tab, then its location button, as a user starts tracking.
                val main = launchMain(server).get()
                val host = awaitDestination(main)
                waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
                val navView = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
                waitFor { navView.menu.findItem(R.id.main_navigation_livetracking_entry) != null }
                navView.selectedItemId = R.id.main_navigation_livetracking_entry
                waitFor { (host.childFragmentManager.primaryNavigationFragment as? TrackingMapFragment)?.view != null }
                val map = host.childFragmentManager.primaryNavigationFragment as TrackingMapFragment
                waitFor({ "${server.received}" }) { map.mapViewModel.participantLive.value != null && map.mapViewModel.raceLive.value != null }
                map.binding.locationButton.performClick()

                waitFor({ "${server.received}" }) { server.refresh.gpsEnabled[9L] != null }
                assertEquals(false, server.refresh.gpsEnabled[9L])
                assertTrue(server.received.any { it.startsWith("PUT /v1/participants/9/gps") })
            } finally {
                com.google.common.util.concurrent.b_2.a.edit().remove("token").commit()
            }
        } }
    }
}
