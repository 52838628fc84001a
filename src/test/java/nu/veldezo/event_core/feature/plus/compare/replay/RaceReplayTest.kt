/*
 * Opens the race replay destination straight from the timeline against a local event server and
 * checks its passings, time and slider. Each test registers replay passings for a participant, or
 * none, and navigates to the replay graph with that participant and race 1. The launched activity
 * controller is kept in a field, so the @After method can pause, stop and destroy the activity
 * after each test.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.slider.Slider
import event.state.EventState
import java.io.File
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import server.EventServer

@RunWith(AppProcess::class)
class RaceReplayTest {
    /**
     * Set by openReplay and read by closeMain; it stays null if a test fails before launching.
     */
    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun noEventSelected() {
        EventState.currentEvent.value = null
    }

    @After
    fun closeMain() {
        // Safe calls, so a test that never launched the activity tears nothing down.
        launched?.pause()?.stop()?.destroy()
    }

    @Test
    fun replayShowsThePassingsAndTheSliderMovesTheTime() {
        server().use { server ->
            server.raceRoutes.replays[7001L] = JSONArray(listOf(passing("START", "PT0S"), passing("SPLIT", "PT10M"), passing("FINISH", "PT20M")))
            val replay = openReplay(server, 7001L)
            val passings = replay.requireView().findViewById<TextView>(R.id.replay_passings)
            val time = replay.requireView().findViewById<TextView>(R.id.replay_current_time)
            // Before any touch the replay stands at 0:00, where only the start passing is shown.
            waitFor({ "${passings.text} ${server.received}" }) { "Ana Runner · start · 0:00" in passings.text }
            val slider = replay.requireView().findViewById<Slider>(R.id.replay_time_slider)
            // 20 minutes is 1200 seconds, so valueTo equals 1200 once the passings are loaded.
            waitFor({ "${slider.valueTo}" }) { slider.valueTo == 1200f }
            // The user taps the slider at 70% of its width: the replay moves on past the split.
            touch(slider, MotionEvent.ACTION_DOWN)
            touch(slider, MotionEvent.ACTION_UP)
            waitFor({ "${passings.text} ${time.text}" }) { "Ana Runner · split · 10:00" in passings.text }
            // The time must have moved from 0:00; at 70% of 1200 seconds it lies near 840 seconds,
            // past the split at 600 and before the finish at 1200.
            assertTrue(time.text.toString(), time.text.toString() != "0:00")
            assertTrue(server.received.contains("GET /v1/replay/7001/passings"))
        }
    }

    @Test
    fun participantWithoutReplayShowsNoPassings() {
        server().use { server ->
            val replay = openReplay(server, 7002L)
            // Participant 7002 has no registered passings, yet the replay still asks the server
            // for them.
            waitFor({ "${server.received}" }) { server.received.contains("GET /v1/replay/7002/passings") }
            waitFor { replay.requireView().findViewById<TextView>(R.id.replay_current_time).text.toString() == "0:00" }
            // With no passings, the time stays 0:00 and the passings text is empty.
            assertEquals("", replay.requireView().findViewById<TextView>(R.id.replay_passings).text.toString())
        }
    }

    /**
     * Builds one passing as the server sends it; the participant id and name are fixed to 7001 and
     * the same runner.
     */
    private fun passing(type: String, time: String) = JSONObject(
        mapOf(
            "participantId" to 7001, "timingLoopId" to 1, "timingLoopType" to type, "time" to time, "speed" to 3.5,
            "routeIndex" to 0, "distance_from_start" to 0.0, "name" to "Ana Runner",
        ),
    )

    private fun touch(slider: Slider, action: Int) {
        val now = SystemClock.uptimeMillis()
        // Down and event time are equal, the x is 70% of the slider's width and y its vertical
        // middle, so the down/up pair acts as a single tap.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, action, slider.width * 0.7f, slider.height / 2f, 0))
    }

    private fun server() = EventServer().load(File("src/test/resources/server/events.json")).start()

    /** Opens the replay of [participantId] by its graph's id (no built first-commit code opens it yet). */
    private fun openReplay(server: EventServer, participantId: Long): RaceReplayFragment {
        // The controller is kept before get(), so closeMain can destroy the activity even if a
        // later step fails.
        val host: NavHostFragment = awaitDestination(launchMain(server).also { launched = it }.get())
        waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
        // Navigates by the replay graph's id with race 1 and waits until that graph's
        // RaceReplayFragment is primary and has a view.
        host.navController.navigate(R.id.race_replay_navigation, bundleOf("participantId" to participantId, "raceId" to 1L))
        waitFor({ "${host.navController.currentDestination}" }) {
            (host.childFragmentManager.primaryNavigationFragment as? RaceReplayFragment)?.view != null
        }
        return host.childFragmentManager.primaryNavigationFragment as RaceReplayFragment
    }
}
