/*
 * Drives the replay player's controls against a local event server: play and pause, the speed
 * buttons and the list of other participants of the race. Each test registers passings for a
 * participant, opens the replay graph from the timeline and then reads labels or taps buttons on
 * the fragment's view. openReplay accepts a hook that runs after the timeline is shown and before
 * the replay opens, which lets one test visit another screen first. The activity controller is
 * kept so it is torn down after every test.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import event.state.EventState
import java.io.File
import java.time.Instant
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import server.EventServer

/** The replay player's controls (the first-commit RaceReplayObserver and ReplayClickListener). */
@RunWith(AppProcess::class)
class ReplayPlayerTest {
    /**
     * Filled in by openReplay, used only by closeMain.
     */
    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun noEventSelected() {
        EventState.currentEvent.value = null
    }

    @After
    fun closeMain() {
        // Each test launches its own activity, so each one is torn down here.
        launched?.pause()?.stop()?.destroy()
    }

    @Test
    fun playRunsTheReplayToItsFinishAtTheChosenSpeed() {
        server().use { server ->
            server.raceRoutes.replays[7101L] = JSONArray(listOf(passing("START", "PT0S"), passing("FINISH", "PT10M")))
            val view = openReplay(server, 7101L).requireView()
            fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
            // The end label reads 10:00 once the passings are loaded, because the last passing is
            // at PT10M.
            waitFor({ text(R.id.replay_end_time) }) { text(R.id.replay_end_time) == "10:00" }
            // At the start the faster button reads 128x.
            assertEquals("128x", text(R.id.replay_speed_up))
            view.findViewById<MaterialButton>(R.id.replay_speed_up).performClick()
            // One tap moves the speed up a step, so the faster button then reads 256x.
            waitFor({ text(R.id.replay_speed_up) }) { text(R.id.replay_speed_up) == "256x" }
            assertEquals("Play", text(R.id.replay_play_pause))
            view.findViewById<MaterialButton>(R.id.replay_play_pause).performClick()
            // The play button reads Pause while the replay runs.
            waitFor({ text(R.id.replay_play_pause) }) { text(R.id.replay_play_pause) == "Pause" }
            // At 256 replay seconds a real second, the ten minutes end within a few seconds.
            waitFor({ "${text(R.id.replay_current_time)} ${text(R.id.replay_passings)}" }) {
                // The replay has reached the finish passing at 600 seconds: 600 / 256 is about 2.3
                // real seconds.
                text(R.id.replay_current_time) == "10:00" && "finish" in text(R.id.replay_passings)
            }
            // At the end the replay stops by itself and the button goes back to Play.
            waitFor({ text(R.id.replay_play_pause) }) { text(R.id.replay_play_pause) == "Play" }
        }
    }

    @Test
    fun speedDownStopsAtRealTime() {
        server().use { server ->
            val view = openReplay(server, 7102L).requireView()
            val down = view.findViewById<MaterialButton>(R.id.replay_speed_down)
            // Before any tap the slower button reads 32x.
            waitFor({ "${down.text}" }) { down.text.toString() == "32x" }
            // The user taps "slower" more often than there are speeds below 64x.
            repeat(8) { if (down.isEnabled) down.performClick(); waitFor { true } }
            // After the taps the slower button is disabled, so the speed cannot go lower.
            waitFor({ "${down.text} ${down.isEnabled}" }) { !down.isEnabled }
            assertEquals("1x", down.text.toString())
            // At the bottom the slower button reads 1x and the faster one 2x.
            assertEquals("2x", view.findViewById<TextView>(R.id.replay_speed_up).text.toString())
            assertFalse(down.isEnabled)
        }
    }

    @Test
    fun tappingAnotherParticipantOfTheRaceAddsItsReplay() {
        server().use { server ->
            server.refresh.participants[7201L] = JSONObject().put("id", 7201).put("first_name", "Ben").put("last_name", "Racer")
                .put("start", Instant.now().minusSeconds(3600).toString()).put("race_id", 1).put("race_distance", 10.0)
                .put("state", "DURING").put("positions", JSONObject()).put("speed", 3.0).put("is_following", true)
            server.raceRoutes.replays[7101L] = JSONArray(listOf(passing("START", "PT0S")))
            server.raceRoutes.replays[7201L] = JSONArray(listOf(passing("START", "PT0S", 7201, "Ben Racer")))
            // The user first opens the followed participants (their list stores them), then the replay.
            val view = openReplay(server, 7101L) { host ->
                host.navController.navigate(R.id.following)
                waitFor({ "${server.received}" }) { server.received.any { it.startsWith("GET /v1/participants/followed") } }
            }.requireView()
            val passings = view.findViewById<TextView>(R.id.replay_passings)
            val others = view.findViewById<RecyclerView>(R.id.replay_participants)
            // The list holds exactly one other participant, and the replay first shows only the
            // opened participant's passings.
            waitFor({ "${server.received}" }) { others.childCount == 1 && "Ana Runner" in passings.text }
            assertEquals("Ben Racer", (others.getChildAt(0) as TextView).text.toString())
            // The other participant's passings are not shown until it is tapped.
            assertFalse("Ben Racer" in passings.text)
            others.getChildAt(0).performClick()
            // Tapping the row loads participant 7201's passings into the same replay, next to the
            // first participant's.
            waitFor({ "${passings.text}" }) { "Ben Racer · start · 0:00" in passings.text }
        }
    }

    /**
     * The defaults are participant 7101 and its name, so only the other participant's passings
     * need both arguments.
     */
    private fun passing(type: String, time: String, id: Long = 7101, name: String = "Ana Runner") = JSONObject(
        mapOf(
            "participantId" to id, "timingLoopId" to 1, "timingLoopType" to type, "time" to time, "speed" to 3.5,
            "routeIndex" to 0, "distance_from_start" to 0.0, "name" to name,
        ),
    )

    private fun server() = EventServer().load(File("src/test/resources/server/events.json")).start()

    /** Opens the replay of [participantId] by its graph's id (no built first-commit code opens it). */
    private fun openReplay(server: EventServer, participantId: Long, before: (NavHostFragment) -> Unit = {}): RaceReplayFragment {
        val host: NavHostFragment = awaitDestination(launchMain(server).also { launched = it }.get())
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        // Runs after the timeline is shown and before the replay opens; by default it does
        // nothing.
        before(host)
        host.navController.navigate(R.id.race_replay_navigation, bundleOf("participantId" to participantId, "raceId" to 1L))
        waitFor({ "${host.navController.currentDestination}" }) {
            (host.childFragmentManager.primaryNavigationFragment as? RaceReplayFragment)?.view != null
        }
        return host.childFragmentManager.primaryNavigationFragment as RaceReplayFragment
    }
}
