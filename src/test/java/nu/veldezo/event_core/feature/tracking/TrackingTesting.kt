package nu.veldezo.event_core.feature.tracking

import android.Manifest
import android.location.LocationManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.EventServer
import server.IdentityServer

/** The event API's stand-in with `tracking_map.json` dated today, its text changed by [edit]. */
fun trackingServer(edit: (String) -> String = { it }): EventServer {
    val events = File.createTempFile("tracking_map", ".json").apply { deleteOnExit() }
    events.writeText(edit(File("src/test/resources/server/tracking_map.json").readText().replace("@TODAY@", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString())))
    return EventServer().load(events).start()
}

/** Runs [block] signed in with the identity server's stand-in; signs out afterwards. */
fun signedIn(block: (IdentityServer) -> Unit) = IdentityServer().start().use { identity ->
    try {
        block(identity)
    } finally {
        com.google.common.util.concurrent.b_2.a.edit().remove("token").commit()
    }
}

/**
 * The signed-in user's profile links participant 9 of race 701 in [state], starting [startIn]
 * seconds from now; the server holds both. Location is granted, GPS on as [gps] says.
 */
fun ownParticipant(server: EventServer, identity: IdentityServer, state: String, startIn: Long = -600, gps: Boolean = true) {
    signIn(identity, "sam@example.org", "secret12", "Sam", "Berg")
    val participant = JSONObject(
        """{"id": 9, "first_name": "Sam", "last_name": "Berg", "start": "${Instant.now().plusSeconds(startIn).truncatedTo(ChronoUnit.SECONDS)}",
            "race_id": 701, "race_distance": 10000.0, "state": "$state", "positions": {"overall": null, "gender": null}, "speed": 0.0}"""
    )
    server.refresh.participants[9L] = participant
    server.refresh.profile = JSONObject(
        """{"id": 77, "first_name": "Sam", "last_name": "Berg", "email": "sam@example.org", "country": "NL",
            "following_count": 0, "followers_count": 0, "event_settings": {"general": false, "live_tracking": false, "onboarded": 2}}"""
    ).put("participant", JSONObject(participant.toString()))
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
    )
    shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
}

/** Opens the map tab from the home as a user does (the bottom navigation's map item). */
fun openMap(server: EventServer): TrackingMapFragment {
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
    return host.childFragmentManager.primaryNavigationFragment as TrackingMapFragment
}

/** Waits until the map's view model knows the participant and race to track. */
fun awaitTrackable(map: TrackingMapFragment) =
    waitFor({ "${map.mapViewModel.participantLive.value} ${map.mapViewModel.raceLive.value}" }) {
        map.mapViewModel.participantLive.value != null && map.mapViewModel.raceLive.value != null
    }
