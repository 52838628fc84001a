/*
 * Checks the race view model's split data against a local event server. withRaceViewModel
 * registers splits for race 1201, launches the main activity, waits for the timeline, takes the
 * activity-scoped RaceViewModel, keeps its participantsState observed and only then sets the
 * queried participant. A known participant yields one sport's splits and later refreshes; an
 * unknown one yields an empty list and no splits request.
 */
package nu.veldezo.event_core.feature.plus.compare

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.race.ui.RaceViewModel
import event.state.EventState
import java.io.File
import nu.veldezo.event_core.data.model.SportSplits
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.awaitDestination
import nu.veldezo.eventapp.launchMain
import nu.veldezo.eventapp.waitFor
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

/** The first-commit race view model's splits, built by the app's view-model factory (no built screen shows them). */
@RunWith(AppProcess::class)
class RaceSplitsTest {

    @Test
    fun aParticipantsRaceSplitsAreSyncedFromTheServer() = withRaceViewModel(501L) { model, server ->
        waitFor({ "${server.received}" }) { (model.participantsState.value as List<*>?).orEmpty().isNotEmpty() }
        @Suppress("UNCHECKED_CAST")
        val splits = model.participantsState.value as List<SportSplits>
        // One SportSplits entry with its two split names, matching the JSON registered for race
        // 1201.
        assertEquals(listOf("5 km", "Finish"), splits.single().splits.map { it.name })
        assertTrue(server.received.any { it.startsWith("GET /v1/participants/501") })
        // Both the participant and the splits of its race must have been requested.
        assertTrue(server.received.any { it.startsWith("GET /v1/races/1201/splits") })
        // The splits table's rows refresh the participant once more (DeleteSplitsCoroutine).
        val rows = model.timelineState.asLiveData().apply { observeForever { } }
        // The describing lambda shows the requests; the test passes once the timeline state has a
        // value and participant 501 was requested at least twice.
        waitFor({ "${server.received}" }) { rows.value != null && server.received.count { it.startsWith("GET /v1/participants/501") } >= 2 }
    }

    @Test
    fun anUnknownParticipantSyncsNoSplits() = withRaceViewModel(999L) { model, server ->
        waitFor({ "${server.received}" }) { server.received.any { it.startsWith("GET /v1/participants/999") } && model.participantsState.value != null }
        assertEquals(emptyList<SportSplits>(), model.participantsState.value)
        // No splits are requested at all when the participant is unknown.
        assertTrue(server.received.none { it.contains("/splits") })
    }

    private fun withRaceViewModel(participantId: Long, test: (RaceViewModel, EventServer) -> Unit) {
        EventState.currentEvent.value = null
        EventServer().load(File("src/test/resources/server/plus_events.json")).start().use { server ->
            server.refresh.load(File("src/test/resources/server/compare_refresh.json"))
            // Splits are registered under race 1201 before the app starts, so the first request
            // already finds them.
            server.raceRoutes.splits[1201L] = JSONArray(
                """[{"sport": "running", "splits": [{"name": "5 km", "time": "PT25M", "distance": 5000.0}, {"name": "Finish", "time": "PT3H41M7S", "distance": 42195.0}], "transition": null}]""",
            )
            val main = launchMain(server).get()
            val host = awaitDestination(main)
            waitFor { host.childFragmentManager.primaryNavigationFragment is TimelineFragment }
            // The provider is keyed on the activity, so it returns the same RaceViewModel the
            // activity's own code gets.
            val model = ViewModelProvider(main)[RaceViewModel::class.java]
            // An empty observer keeps participantsState active; it is added before queryInput is
            // set so the query's result reaches the value.
            model.participantsState.observeForever { }
            model.queryInput.value = participantId
            test(model, server)
        }
    }
}
