/*
 * Launches the main screen against local servers and checks what its startup jobs send. With no
 * usable event id, the first listed event, 1201, is saved through the notifications endpoint, and
 * an id of -1 counts as none. The tracking tests sign in, give the user an own participant in the
 * DURING state, open the map, and tap its location button. After each tap they read participant
 * 9's gps flag from the server's refresh data.
 */
package nu.veldezo.event_core.feature.main

import java.io.File
import nu.veldezo.event_core.feature.tracking.awaitTrackable
import nu.veldezo.event_core.feature.tracking.openMap
import nu.veldezo.event_core.feature.tracking.ownParticipant
import nu.veldezo.event_core.feature.tracking.signedIn
import nu.veldezo.event_core.feature.tracking.trackingServer
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

/** MainActivity's startup jobs that reach the stand-in servers, run from the app's start. */
@RunWith(AppProcess::class)
class StartupServerJobsTest {

    @Test
    fun theStartSavesTheEventIdOnTheServer() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            launchMain(server)
            waitFor({ "${server.received}" }) { server.received.contains("POST /v1/notifications/event") }
            // No event id was handed over, so the saved id is that of the first listed event.
            assertTrue(1201L in server.startupRoutes.savedEventIds)
        }
    }

    @Test
    fun theEventIdMinusOneCountsAsNoneAndTheFirstEventIsSaved() {
        EventServer().load(File("src/test/resources/server/events.json")).start().use { server ->
            val host = awaitDestination(launchMain(server, "event_id" to "-1").get())
            assertEquals(1201L, host.navController.currentBackStackEntry!!.arguments!!.getLong("event_id"))
            waitFor({ "${server.received}" }) { server.startupRoutes.savedEventIds.isNotEmpty() }
            // Several saves may arrive, but every one of them must be for 1201, with none for -1.
            assertEquals(listOf(1201L), server.startupRoutes.savedEventIds.distinct())
        }
    }

    @Test
    fun startingGpsTrackingRunsTheParticipantsSyncOnTheServer() = trackingServer().use { server ->
        signedIn { identity ->
            ownParticipant(server, identity, "DURING")
            // The map tab, then its location button, as a user starts tracking.
            val map = openMap(server)
            // Waits until tracking can start, so that the tap actually acts.
            awaitTrackable(map)
            map.binding.locationButton.performClick()

            // The server logs a call once it has answered it, so the kept setting is there by then.
            waitFor({ "${server.received}" }) { server.received.any { it.startsWith("PUT /v1/participants/9/gps") } }
            // After the first tap the server has stored gps as disabled for participant 9.
            assertEquals(false, server.refresh.gpsEnabled[9L])
        }
    }

    @Test
    fun aSecondTapWhileTheTrackRunsRunsTheForcedSyncOnTheServer() = trackingServer().use { server ->
        signedIn { identity ->
            ownParticipant(server, identity, "DURING")
            val map = openMap(server)
            awaitTrackable(map)
            map.binding.locationButton.performClick()
            // Waits for the first sync to be stored, so the second tap's change from false to true
            // is told apart from the first.
            waitFor({ "${server.received}" }) { server.refresh.gpsEnabled[9L] == false }

            // With the live track running, the participant's sync is forced again (gps enabled).
            map.binding.locationButton.performClick()
            waitFor({ "${server.received}" }) { server.refresh.gpsEnabled[9L] == true }
        }
    }
}
