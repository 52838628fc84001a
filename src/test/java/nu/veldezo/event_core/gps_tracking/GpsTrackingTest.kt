/*
 * Checks that GPS tracking reports timing-loop passings to a local GPS server that holds session
 * 31 of participant 9 on the 10 km race. withTracking grants the location permissions, opens the
 * map and parses the race and participant with the app's own Moshi. It starts tracking through the
 * map's view model, then catches the service start intent and creates the service with
 * Robolectric. It waits for the service to fetch the current session and to register a GPS
 * request. The sender it gives the block simulates fixes 5 s apart and idles the looper, and
 * passings are read from gps.passings under session 31.
 */
package nu.veldezo.event_core.gps_tracking

import android.Manifest
import android.location.Location
import android.location.LocationManager
import di.SingletonComponentImpl
import java.time.Instant
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import java.io.File
import nu.veldezo.event_core.feature.tracking.openMap
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.EventServer
import server.GpsServer
import za.F_2

@RunWith(AppProcess::class)
class GpsTrackingTest {

    /** A 10 km race along a meridian: the start, a split about 5 km north, the finish 10 km north. */
    private val race = JSONObject(
        """{"id": 77, "name": "10K", "distance": 10000.0, "sport": "running", "state": "DURING",
            "timing_loops": [
              {"id": 1, "name": "Start", "distance": 0.0, "latitude": 52.0, "longitude": 5.0, "type": "START"},
              {"id": 2, "name": "5K", "distance": 5000.0, "latitude": 52.045, "longitude": 5.0, "type": "SPLIT"},
              {"id": 3, "name": "Finish", "distance": 10000.0, "latitude": 52.09, "longitude": 5.0, "type": "FINISH"}]}"""
    )

    @Test
    fun trackingSendsThePassingsOfTheLoopsPassedToTheGpsServer() {
        withTracking { gps, send ->
            send(52.0, 5.0, 8f)
            // About 2.2 km north (0.02 degrees of latitude at about 111 km each), near no loop, so
            // no passing is sent.
            send(52.02, 5.0, 8f)
            // 0.0001 degrees, about 11 m, past the 5K loop at 52.045, which counts as passing it.
            send(52.0451, 5.0, 8f)
            // Before the first passing arrives the session has no entry, so ?: 0 keeps the wait
            // from failing on null.
            waitFor({ "${gps.received} ${gps.passings}" }) { (gps.passings[31L]?.length() ?: 0) == 1 }
            val passing = gps.passings[31L]!!.getJSONObject(0)
            // The start is where tracking begins: only the split's passing goes to the server.
            assertEquals(2L, passing.getLong("timing_loop_id"))
            assertEquals(1, passing.getInt("count"))
            // The finish loop's exact position gives the second passing, which is appended after
            // the split's.
            send(52.09, 5.0, 8f)
            waitFor({ "${gps.passings}" }) { gps.passings[31L]!!.length() == 2 }
            assertEquals(3L, gps.passings[31L]!!.getJSONObject(1).getLong("timing_loop_id"))
        }
    }

    @Test
    fun aFixTooInaccurateAtALoopSendsNoPassing() {
        withTracking { gps, send ->
            send(52.045, 5.0, 400f)
            // Runs the looper ten times 50 ms apart, about half a second, so that any passing the
            // service would send has time to reach the server.
            repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50) }
            // Not even an empty list: the session has no entry at all.
            assertEquals(null, gps.passings[31L])
            // The same position at 10 m accuracy must yield the split's passing, so the accepted
            // accuracy lies between 10 and 400 m.
            send(52.045, 5.0, 10f)
            waitFor({ "${gps.passings}" }) { (gps.passings[31L]?.length() ?: 0) == 1 }
            assertEquals(2L, gps.passings[31L]!!.getJSONObject(0).getLong("timing_loop_id"))
        }
    }

    /**
     * Starts the app, opens the map tab and starts GPS tracking there as the map's GPS start does
     * (the map's view model starts the live track of participant 9 in [race]); the startup's toggle
     * job then starts the tracking service, which follows the GPS server's session 31 of participant 9;
     * [block] gets the server and a sender of location fixes (latitude, longitude, accuracy).
     */
    private fun withTracking(block: (GpsServer, (Double, Double, Float) -> Unit) -> Unit) {
        EventServer().load(File("src/test/resources/server/tracking_events.json")).start().use { server ->
            GpsServer().startSession(31L, 9L, race).start().use { gps ->
                System.setProperty("app.server.gps.race-service.example", gps.origin)
                val app = RuntimeEnvironment.getApplication()
                // Fine and coarse location are granted before tracking starts, so the service can
                // ask for GPS fixes.
                shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                val map = openMap(server)
                // Uses the app's own Moshi instance, so the race and participant JSON parse with
                // the same adapters the app uses.
                val moshi = ((((app as Va.b_2).b() as SingletonComponentImpl).moshiProvider.get()) as F_2).moshi
                val trackedRace = moshi.adapter(Race::class.java).fromJson(race.toString())!!
                // The start is now, truncated to whole seconds, so the instant prints without a
                // fraction.
                val participant = moshi.adapter(Participant::class.java).fromJson(
                    """{"id": 9, "first_name": "Sam", "last_name": "Berg", "start": "${Instant.now().truncatedTo(ChronoUnit.SECONDS)}",
                        "race_id": 77, "race_distance": 10000.0, "state": "DURING", "positions": {"overall": null, "gender": null}, "speed": 0.0}"""
                )!!
                // Tracking starts at the race's first loop, the Start, with an empty completion
                // callback.
                map.mapViewModel.startTracking(participant, trackedRace, trackedRace.timingLoops.first(), ZonedDateTime.now(), GpsTrackingService.Type.TIMELINE) {}
                // Robolectric only records the started service; nextStartedService then takes that
                // recorded intent.
                waitFor { shadowOf(app).peekNextStartedService() != null }
                val intent = shadowOf(app).nextStartedService
                assertEquals(GpsTrackingService::class.java.name, intent.component!!.className)
                // The service is created from the recorded intent and given one start command,
                // with flags 0 and start id 1.
                val service = Robolectric.buildService(GpsTrackingService::class.java, intent).create().startCommand(0, 1)
                // The service must have fetched the current session before fixes are sent.
                waitFor({ "${gps.received}" }) { "GET /sessions/current" in gps.received }
                val locations = shadowOf(app.getSystemService(LocationManager::class.java))
                // Simulated locations reach only registered listeners, so the test waits for the
                // service's GPS request.
                waitFor { locations.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
                // The fixes come 5 s apart, as the service asks for them.
                var time = System.currentTimeMillis()
                var elapsed = android.os.SystemClock.elapsedRealtimeNanos()
                block(gps) { lat, lng, accuracy ->
                    time += 5_000
                    elapsed += 5_000_000_000L
                    locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                        latitude = lat; longitude = lng; this.accuracy = accuracy; this.time = time; elapsedRealtimeNanos = elapsed
                    })
                    // Idling delivers the simulated fix to the service's listener before the block
                    // continues.
                    shadowOf(android.os.Looper.getMainLooper()).idle()
                }
                // Destroying the service ends tracking before the GPS and event servers close.
                service.destroy()
            }
        }
    }
}
