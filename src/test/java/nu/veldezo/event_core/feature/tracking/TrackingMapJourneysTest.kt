/*
 * Drives the live map as a user would: opens it through openMap, taps bottom-navigation items or
 * the location button, and checks what the app shows and what the event server records. The race
 * tests fill race 701's records and teams, wait in openMapWithRace until the race has loaded, then
 * get the opened bottom sheet with waitForFragment. The own-participant tests sign in, link
 * participant 9 in a given state through ownParticipant and wait for awaitTrackable before
 * tapping. The server's trackingTimes then show whether a tracking start was sent.
 */
package nu.veldezo.event_core.feature.tracking

import android.app.Dialog
import android.location.Location
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationResult
import app.tracking.raceLive
import server.EventServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tracking.TrackingLocationCallback
import nu.veldezo.eventapp.textsOf

/** The live map as a user reaches it: its race info item and its GPS (location) button. */
@RunWith(AppProcess::class)
class TrackingMapJourneysTest {

    @Test
    fun raceInfoOnTheMapOpensTheDetailOfTheRaceShown() {
        trackingServer().use { server ->
            server.raceRoutes.records[701L] = JSONArray("""[{"type": "duration", "result": 2712}]""")
            server.raceRoutes.teams[701L] = JSONArray("""[{"id": 4, "name": "Dune Striders", "join_url": null, "register_url": null}]""")
            val map = openMapWithRace(server)
            // No own participant and no race viewed before: the map shows the event's first race.
            map.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
                .findViewById<View>(R.id.menu_race_info)!!.performClick()
            // waitForFragment returns only once the sheet has a view, so textsOf can read it.
            val sheet = waitForFragment<RaceDetailBottomSheetFragment>(map)
            waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) { "Dune Striders" in textsOf(sheet.requireView()) }
            // Both race endpoints must have been requested, not just the one whose data is shown.
            assertTrue(server.received.containsAll(listOf("GET /v1/races/701/records", "GET /v1/races/701/teams")))
        }
    }

    @Test
    fun racesOnTheMapOpenTheEventsRaceList() {
        trackingServer().use { server ->
            val map = openMapWithRace(server)
            map.requireView().findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
                .findViewById<View>(R.id.menu_race_select)!!.performClick()
            val sheet = waitForFragment<nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment>(map)
            // Waiting for one race and then asserting the other checks that the list shows more
            // than its first loaded race.
            waitFor({ "${textsOf(sheet.requireView())} ${server.received}" }) { "Dune 5K" in textsOf(sheet.requireView()) }
            assertTrue(textsOf(sheet.requireView()).toString(), "Dune 10K" in textsOf(sheet.requireView()))
        }
    }

    @Test
    fun theLocationButtonStartsGpsTrackingOfTheUsersOwnParticipant() {
        trackingServer().use { server -> signedIn { identity ->
            ownParticipant(server, identity, "DURING")
            val map = openMap(server)
            awaitTrackable(map)
            // The button shows once the map knows the user's position (handed in as the fused provider does).
            TrackingLocationCallback(0, map).onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 52.0; longitude = 5.0 })))
            waitFor { map.binding.locationButton.isShown }
            map.binding.locationButton.performClick()
            waitFor({ "${server.received}" }) { server.trackingRoutes.trackingTimes[9L].orEmpty().isNotEmpty() }
            // Exactly one tracking time is recorded, and it is a start.
            assertTrue(server.trackingRoutes.trackingTimes[9L]!!.single().startsWith("start "))
            // The server's copy of participant 9 now has gps_enabled set, so the tap also updated
            // the participant.
            assertTrue(server.refresh.participants[9L]!!.getBoolean("gps_enabled"))
            val app = RuntimeEnvironment.getApplication()
            // peek waits without consuming; nextStartedService then takes the started service
            // intent to check its component.
            waitFor { shadowOf(app).peekNextStartedService() != null }
            assertEquals(GpsTrackingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        } }
    }

    @Test
    fun aFinishedParticipantIsOfferedToFollowTheEventInsteadOfTracking() {
        trackingServer().use { server -> signedIn { identity ->
            ownParticipant(server, identity, "FINISHED")
            val map = openMap(server)
            awaitTrackable(map)
            map.binding.locationButton.performClick()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            assertTrue(textsOf(dialog.window!!.decorView).toString(), "Follow the event" in textsOf(dialog.window!!.decorView))
            // No tracking times for participant 9 means the tap sent nothing to the server.
            assertEquals(null, server.trackingRoutes.trackingTimes[9L])
        } }
    }

    /** The map once it shows its race. */
    private fun openMapWithRace(server: EventServer) = openMap(server).also { map ->
        waitFor({ "${server.received}" }) { map.raceDetailViewModel.raceLive.value != null }
    }

    /** The fragment [T] that a navigation beside [map] shows. */
    private inline fun <reified T : Fragment> waitForFragment(map: TrackingMapFragment): T {
        // Also requiring a view keeps a fragment that is still being created from ending the wait.
        waitFor { map.parentFragmentManager.fragments.any { it is T && it.view != null } }
        // After the wait at least one fragment of type T exists, so first does not throw.
        return map.parentFragmentManager.fragments.first { it is T } as T
    }

}
