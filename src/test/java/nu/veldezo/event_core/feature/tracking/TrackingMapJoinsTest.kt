package nu.veldezo.event_core.feature.tracking

import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import server.EventServer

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
        waitFor { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Turn on GPS" in textsOf(it.window!!.decorView) } == true }
        assertEquals(null, server.trackingRoutes.trackingTimes[9L])
    }

    /** The running participant without a started GPS session is asked to turn location on (TrackingStateSelector). */
    @Test
    fun aRunningParticipantWithoutGpsSessionSeesLocationIsOff() = journey(gps = true) { _, _ ->
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("Location is off" in textsOf(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    /** Signed in as participant 9 (race 701, running), the map tab opens and knows what to track. */
    private fun journey(gps: Boolean, block: (EventServer, TrackingMapFragment) -> Unit) = trackingServer().use { server ->
        signedIn { identity ->
            ownParticipant(server, identity, "DURING", gps = gps)
            val map = openMap(server)
            awaitTrackable(map)
            block(server, map)
        }
    }
}
