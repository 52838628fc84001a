/*
 * Checks that the live map's participant pages follow the positions a GpsServer holds, and that
 * the timer counts from the start of the user's own participant. withServers dates
 * tracking_map.json to now, registers two followed participants of race 701 with the EventServer
 * and gives them positions on the GpsServer, and sets the GPS origin property for the length of
 * the test. Each test opens the map with openMap and reads it through pages, which swipes through
 * every pager page. state and the request logs serve only as waitFor failure messages.
 */
package nu.veldezo.event_core.feature.tracking

import android.os.Looper
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitFor
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import server.EventServer
import server.GpsServer
import server.IdentityServer
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.textsOf

/** The live map's participant pages with the positions the GPS server holds (livemap). */
@RunWith(AppProcess::class)
class LivePositionsTest {

    @Test
    fun theMapTabShowsTheParticipantsAtTheirLivePositions() = withServers { server, gps ->
        val map = openMap(server)
        // Ana passed the start (next loop: 5K), Ben the 5K (next: the finish at 10 km).
        waitFor({ "${pages(map)} ${state(map)} ${server.received} ${gps.received}" }) { "7 Ana Runner · 5.0 km" in pages(map) && "8 Ben Walker · 10.0 km" in pages(map) }
        // Shows that the page texts came from a query to the GPS server; the failure message lists
        // every request it recorded.
        assertTrue(gps.received.toString(), "GET /passings" in gps.received)
    }

    @Test
    fun aChangedPositionShowsAfterThePolling() = withServers { server, gps ->
        val map = openMap(server)
        // Waiting for the first position before changing it means the check below can pass only
        // after a later poll.
        waitFor({ "${pages(map)}" }) { "7 Ana Runner · 5.0 km" in pages(map) }
        // Moves participant 11 to loop 2 at 5000 m, whose next loop is the 10 km finish, so the
        // page should change from 5.0 km to 10.0 km.
        gps.position(participant(11, "Ana", "Runner", "7"), 701, loop(2, "5K", 5000.0))
        // The map polls the GPS server every 60 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        waitFor({ "${pages(map)} ${gps.received}" }) { "7 Ana Runner · 10.0 km" in pages(map) }
    }

    @Test
    fun aPositionOfAParticipantNotInTheEventIsLeftOut() = withServers { server, gps ->
        gps.position(participant(99, "Ghost", "Rider", "99"), 701, loop(2, "5K", 5000.0))
        // Participant 99 is placed before the map opens, so the map's first fetch of positions
        // already includes it.
        val map = openMap(server)
        // Waiting for participant 12's page first keeps the none-check below from passing on a
        // pager that has not loaded yet.
        waitFor({ "${pages(map)}" }) { "8 Ben Walker · 10.0 km" in pages(map) }
        assertTrue(pages(map).toString(), pages(map).none { "Ghost" in it })
    }

    @Test
    fun theTimerShowsTheTimeSinceTheStartOfTheUsersOwnParticipant() = withServers { server, _ ->
        IdentityServer().start().use { identity ->
            try {
                signIn(identity, "sam@example.org", "secret12", "Sam", "Berg")
                val sam = participant(9, "Sam", "Berg", "3")
                // The participant goes both into the server's participants and, parsed again from
                // its text, into the profile, so the map can find the user's own participant.
                server.refresh.participants[9L] = sam
                server.refresh.profile = JSONObject(
                    """{"id": 77, "first_name": "Sam", "last_name": "Berg", "email": "sam@example.org", "country": "NL",
                        "following_count": 0, "followers_count": 0, "event_settings": {"general": false, "live_tracking": false, "onboarded": 2}}"""
                ).put("participant", JSONObject(sam.toString()))
                // participant sets the start 900 seconds ago, so the timer reads 0:15:xx; the
                // regex also accepts 0:16 in case the wait runs past a minute.
                val map = openMap(server)
                // Sam started 15 minutes ago; the timer ticks every second.
                waitFor({ "${map.binding.status.text} ${server.received}" }) { Regex("0:1[56]:\\d\\d").matches(map.binding.status.text) }
            } finally {
                // Runs in finally, so the "token" entry is removed even when the wait above times
                // out.
                com.google.common.util.concurrent.b_2.a.edit().remove("token").commit()
            }
        }
    }

    /**
     * Runs [block] with the event API's stand-in (two followed participants in race 701: the map
     * shows the followed participants of its race) and the GPS server's (their positions).
     */
    private fun withServers(block: (EventServer, GpsServer) -> Unit) {
        // A new temp file for each run, deleted on exit, with @TODAY@ replaced by the current
        // instant truncated to seconds.
        val events = File.createTempFile("live_positions", ".json").apply { deleteOnExit() }
        events.writeText(File("src/test/resources/server/tracking_map.json").readText().replace("@TODAY@", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()))
        EventServer().load(events).start().use { server ->
            GpsServer().start().use { gps ->
                val ana = participant(11, "Ana", "Runner", "7")
                val ben = participant(12, "Ben", "Walker", "8")
                server.refresh.participants[11L] = ana
                server.refresh.participants[12L] = ben
                // Participant 11 is at the start loop at 0 m and participant 12 at the 5K loop;
                // position returns the GpsServer, so the calls chain.
                gps.position(ana, 701, loop(1, "Start", 0.0)).position(ben, 701, loop(2, "5K", 5000.0))
                // The property is cleared in finally, so a later test does not keep this closed
                // server's origin.
                System.setProperty("app.server.gps.race-service.example", gps.origin)
                try {
                    block(server, gps)
                } finally {
                    System.clearProperty("app.server.gps.race-service.example")
                }
            }
        }
    }

    /**
     * Builds a participant of race 701 with state DURING, is_following true and a start 900
     * seconds before now, truncated to seconds.
     */
    private fun participant(id: Long, first: String, last: String, number: String) = JSONObject(
        """{"id": $id, "first_name": "$first", "last_name": "$last", "start_number": "$number",
            "start": "${Instant.now().minusSeconds(900).truncatedTo(ChronoUnit.SECONDS)}", "race_id": 701,
            "race_distance": 10000.0, "state": "DURING", "positions": {"overall": null, "gender": null}, "speed": 3.0, "is_following": true}"""
    )

    /**
     * Places a loop north of 52.0, 5.0 by its distance, at about 111 km per degree of latitude:
     * 5000 m gives a latitude of about 52.045.
     */
    private fun loop(id: Long, name: String, distance: Double) =
        JSONObject().put("id", id).put("name", name).put("distance", distance).put("latitude", 52.0 + distance / 111000).put("longitude", 5.0)

    private fun state(map: TrackingMapFragment): String = map.raceDetailViewModel.let {
        "items=${map.pagerAdapter.items.map { p -> p.id }} race=${it.selectedRaceId.value} data=${it.debouncedRaceData.value} map=${it.combinedMapState.value} races=${it.races.value}"
    }

    /** The texts of the participant pages, each page shown in turn as a swipe shows it. */
    private fun pages(map: TrackingMapFragment): List<String> {
        val pager = map.binding.viewPager
        // A pager with no adapter yet counts as zero pages and yields an empty list.
        return (0 until (pager.adapter?.itemCount ?: 0)).flatMap { page ->
            pager.setCurrentItem(page, false)
            // Idling the main looper after a jump without smooth scroll binds the page before its
            // texts are read; distinct then drops texts repeated across pages.
            shadowOf(Looper.getMainLooper()).idle()
            textsOf(pager)
        }.distinct()
    }

}
