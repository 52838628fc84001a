package nu.veldezo.event_core.feature.tracking

import android.Manifest
import android.app.Dialog
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.json.JSONArray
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
import app.tracking.raceLive
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.textsOf

/** The live map as a user reaches it: its race info item and its GPS (location) button. */
@RunWith(AppProcess::class)
class TrackingMapJourneysTest {

    @Test
    fun raceInfoOnTheMapOpensTheDetailOfTheRaceShown() {
        server().use { server ->
            server.raceRoutes.records[701L] = JSONArray("""[{"type": "duration", "result": 2712}]""")
            server.raceRoutes.teams[701L] = JSONArray("""[{"id": 4, "name": "Dune Striders", "join_url": null, "register_url": null}]""")
            val (host, map) = openMap(server)
            // No own participant and no race viewed before: the map shows the event's first race.
            map.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
                .findViewById<View>(R.id.menu_race_info)!!.performClick()
            val sheet = waitForFragment<RaceDetailBottomSheetFragment>(host)
            waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) { "Dune Striders" in textsOf(sheet.requireView()) }
            assertTrue(server.received.containsAll(listOf("GET /v1/races/701/records", "GET /v1/races/701/teams")))
        }
    }

    @Test
    fun racesOnTheMapOpenTheEventsRaceList() {
        server().use { server ->
            val (host, map) = openMap(server)
            map.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
                .findViewById<View>(R.id.menu_race_select)!!.performClick()
            val sheet = waitForFragment<nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment>(host)
            waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) { "Dune 5K" in textsOf(sheet.requireView()) }
            assertTrue(textsOf(sheet.requireView()).toString(), "Dune 10K" in textsOf(sheet.requireView()))
        }
    }

    @Test
    fun theLocationButtonStartsGpsTrackingOfTheUsersOwnParticipant() {
        server().use { server -> signedIn { identity ->
            ownParticipant(server, identity, "DURING")
            val (_, map) = openMap(server)
            tapLocationButtonOnceReady(map)
            waitFor({ "${server.received}" }) { server.trackingRoutes.trackingTimes[9L].orEmpty().isNotEmpty() }
            assertTrue(server.trackingRoutes.trackingTimes[9L]!!.single().startsWith("start "))
            assertTrue(server.refresh.participants[9L]!!.getBoolean("gps_enabled"))
            val app = RuntimeEnvironment.getApplication()
            waitFor { shadowOf(app).peekNextStartedService() != null }
            assertEquals(GpsTrackingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        } }
    }

    @Test
    fun aFinishedParticipantIsOfferedToFollowTheEventInsteadOfTracking() {
        server().use { server -> signedIn { identity ->
            ownParticipant(server, identity, "FINISHED")
            val (_, map) = openMap(server)
            tapLocationButtonOnceReady(map)
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            assertTrue(textsOf(dialog.window!!.decorView).toString(), "Follow the event" in textsOf(dialog.window!!.decorView))
            assertEquals(null, server.trackingRoutes.trackingTimes[9L])
        } }
    }

    private fun server(): EventServer {
        val events = File.createTempFile("tracking_map", ".json").apply { deleteOnExit() }
        events.writeText(File("src/test/resources/server/tracking_map.json").readText().replace("@TODAY@", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()))
        return EventServer().load(events).start()
    }

    /** Runs [block] signed in with the identity server's stand-in; signs out afterwards. */
    private fun signedIn(block: (IdentityServer) -> Unit) = IdentityServer().start().use { identity ->
        try {
            block(identity)
        } finally {
            com.google.common.util.concurrent.b_2.a.edit().remove("token").commit()
        }
    }

    /**
     * The signed-in user's profile links participant 9, running race 701 in [state]; the server
     * holds both, and the app loads the profile as a signed-in user's screens open.
     */
    private fun ownParticipant(server: EventServer, identity: IdentityServer, state: String) {
        signIn(identity, "sam@example.org", "secret12", "Sam", "Berg")
        val participant = JSONObject(
            """{"id": 9, "first_name": "Sam", "last_name": "Berg", "start": "${Instant.now().minusSeconds(600).truncatedTo(ChronoUnit.SECONDS)}",
                "race_id": 701, "race_distance": 10000.0, "state": "$state", "positions": {"overall": null, "gender": null}, "speed": 0.0}"""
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
    }

    /** Opens the map tab from the home as LiveMapTest does. */
    private fun openMap(server: EventServer): Pair<NavHostFragment, TrackingMapFragment> {
        // The event an earlier test left selected is forgotten, as AccountsTesting does.
        event.state.EventState.currentEvent.value = null
        val main = launchMain(server).get()
        val host = awaitDestination(main)
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        val navView = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        waitFor { navView.menu.findItem(R.id.main_navigation_livetracking_entry) != null }
        navView.selectedItemId = R.id.main_navigation_livetracking_entry
        waitFor({ "${host.navController.currentDestination} ${server.received}" }) {
            (host.childFragmentManager.primaryNavigationFragment as? TrackingMapFragment)?.view != null
        }
        val map = host.childFragmentManager.primaryNavigationFragment as TrackingMapFragment
        waitFor({ "${server.received}" }) { map.raceDetailViewModel.raceLive.value != null }
        return host to map
    }

    /** Taps the map's location button once the map's view model knows the participant and race to track. */
    private fun tapLocationButtonOnceReady(map: TrackingMapFragment) {
        waitFor({ "${map.mapViewModel.selection.value} ${map.mapViewModel.participantLive.value} ${map.mapViewModel.raceLive.value} ${map.raceDetailViewModel.profileState.value}" }) {
            map.mapViewModel.participantLive.value != null && map.mapViewModel.raceLive.value != null
        }
        map.binding.locationButton.performClick()
    }

    private inline fun <reified T : Fragment> waitForFragment(host: NavHostFragment): T {
        waitFor { host.childFragmentManager.fragments.any { it is T && it.view != null } }
        return host.childFragmentManager.fragments.first { it is T } as T
    }

}
