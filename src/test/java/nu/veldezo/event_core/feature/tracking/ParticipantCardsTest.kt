/*
 * Checks that the participant pager's cards show the two followed participants of race 701 from
 * the GpsServer's positions, and show no card for a position outside the event. withServers sets
 * up the dated event data, both participants, their positions and the GPS origin property around
 * each test. cards swipes participantPager page by page and gathers composedTexts, so the
 * assertions can see every card.
 */
package nu.veldezo.event_core.feature.tracking

import nu.veldezo.eventapp.composedTexts
import android.os.Looper
import java.io.File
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

/** The live map's participant cards (the first-commit ParticipantListAdapter) with the GPS server's positions. */
@RunWith(AppProcess::class)
class ParticipantCardsTest {

    @Test
    fun theMapsParticipantCardsShowTheFollowedParticipantsOnTheirWay() = withServers { server, gps ->
        val map = openMap(server)
        // Both names must appear before the other checks run, so the checks below see both cards
        // bound.
        waitFor({ "${cards(map)} ${gps.received}" }) { "7 Ana Runner" in cards(map) && "8 Ben Walker" in cards(map) }
        // Both are running: the card shows the expected finish.
        assertTrue(cards(map).toString(), cards(map).any { it.startsWith("Expected finish ") })
        // The start number shows on the card with a leading "#".
        assertTrue(cards(map).toString(), "#7" in cards(map))
    }

    @Test
    fun aPositionOfAParticipantNotInTheEventGetsNoCard() = withServers { server, gps ->
        gps.position(participant(99, "Ghost", "Rider", "99"), 701, loop(2, "5K", 5000.0))
        // The unknown participant 99 is given a position before the map opens, so the first fetch
        // already includes it.
        val map = openMap(server)
        // Waiting for a known card first keeps the none-check from passing on an empty pager.
        waitFor({ "${cards(map)}" }) { "8 Ben Walker" in cards(map) }
        assertTrue(cards(map).toString(), cards(map).none { "Ghost" in it })
    }

    /** Runs [block] with the event API's stand-in (two followed participants in race 701) and the GPS server's (their positions). */
    private fun withServers(block: (EventServer, GpsServer) -> Unit) {
        val events = File.createTempFile("participant_cards", ".json").apply { deleteOnExit() }
        // @TODAY@ becomes the current instant truncated to seconds, so the event in the data is
        // dated today.
        events.writeText(File("src/test/resources/server/tracking_map.json").readText().replace("@TODAY@", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()))
        EventServer().load(events).start().use { server ->
            GpsServer().start().use { gps ->
                val ana = participant(11, "Ana", "Runner", "7")
                val ben = participant(12, "Ben", "Walker", "8")
                server.refresh.participants[11L] = ana
                server.refresh.participants[12L] = ben
                // Participant 11 sits at the start loop (0 m) and participant 12 at the 5K loop
                // (5000 m).
                gps.position(ana, 701, loop(1, "Start", 0.0)).position(ben, 701, loop(2, "5K", 5000.0))
                // Cleared in finally even when the block fails, so no later test sees this closed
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
     * The start 900 seconds ago, state DURING and speed 3.0 make each participant one who is on
     * the way, which the expected-finish check relies on.
     */
    private fun participant(id: Long, first: String, last: String, number: String) = JSONObject(
        """{"id": $id, "first_name": "$first", "last_name": "$last", "start_number": "$number",
            "start": "${Instant.now().minusSeconds(900).truncatedTo(ChronoUnit.SECONDS)}", "race_id": 701,
            "race_distance": 10000.0, "state": "DURING", "positions": {"overall": null, "gender": null}, "speed": 3.0, "is_following": true}"""
    )

    /**
     * Latitude grows by distance / 111000, about one degree per 111 km: 5000 m gives about 52.045.
     */
    private fun loop(id: Long, name: String, distance: Double) =
        JSONObject().put("id", id).put("name", name).put("distance", distance).put("latitude", 52.0 + distance / 111000).put("longitude", 5.0)

    /** The composed texts of the participant pager's cards, each page shown in turn as a swipe shows it. */
    private fun cards(map: TrackingMapFragment): List<String> {
        val pager = map.binding.participantPager
        // No adapter counts as zero pages; each page is selected without smooth scroll, then the
        // looper is idled so it binds before it is read.
        return (0 until (pager.adapter?.itemCount ?: 0)).flatMap { page ->
            pager.setCurrentItem(page, false)
            shadowOf(Looper.getMainLooper()).idle()
            composedTexts(pager)
        }.distinct()
    }
}
