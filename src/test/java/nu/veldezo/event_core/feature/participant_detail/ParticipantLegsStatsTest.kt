/*
 * Checks the legs of a multi-sport participant on the participant sheet's after page. Each test
 * seeds a finished participant of race 1201 and its splits in the server's routes, then opens the
 * sheet by the participant action. It then reads the page's stats texts or its view model's
 * statsLiveData. The splits come grouped by sport. Their times appear to be counted from the
 * start, and each leg's figures are read as differences between leg ends.
 */
package nu.veldezo.event_core.feature.participant_detail

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** A multi-sport participant's legs on the sheet's after page: each leg's time, distance, start and end from the API's splits. */
@RunWith(AppProcess::class)
class ParticipantLegsStatsTest {

    /**
     * Every split has progress 0.0, so only name, time and distance vary.
     */
    private fun split(name: String, time: String, distance: Double) =
        JSONObject().put("name", name).put("time", time).put("distance", distance).put("progress", 0.0)

    @Test
    fun theAfterPageShowsEachLegOfAMultiSportParticipant() = withParticipantsApp({ server ->
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        // Started four hours ago and finished one hour ago, in state FINISHED, on race 1201.
        server.refresh.participants[605L] = JSONObject()
            .put("id", 605).put("first_name", "Duo").put("last_name", "605").put("start_number", "605")
            .put("start", now.minusSeconds(4 * 3600).toString()).put("finish_time", now.minusSeconds(3600).toString())
            .put("race_id", 1201).put("race_distance", 50.0).put("state", "FINISHED").put("positions", JSONObject()).put("speed", 20.0)
        // Two legs: running, with splits at 5 km in 20:00 and 10 km in 41:30, then cycling, with
        // one split at 50 km in 1:35:00. Neither has a transition.
        server.participantRoutes.splits[605L] = JSONArray()
            .put(JSONObject().put("sport", "running").put("transition", JSONObject.NULL)
                .put("splits", JSONArray().put(split("5 km", "PT20M", 5000.0)).put(split("10 km", "PT41M30S", 10000.0))))
            .put(JSONObject().put("sport", "cycling").put("transition", JSONObject.NULL)
                .put("splits", JSONArray().put(split("50 km", "PT1H35M", 50000.0))))
    }) { server, host ->
        host.navController.navigate(R.id.action_open_participant, bundleOf("participantId" to 605L, "raceId" to 1201L))
        waitUntil { host.childFragmentManager.fragments.any { it is ParticipantDetailBottomSheetFragment && it.view != null } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().first()
        // Null until the sheet's container holds the after page.
        fun after() = sheet.childFragmentManager.findFragmentById(R.id.fragmentContainer) as? ParticipantDetailAfterFragment
        // An empty list while the page or its recycler is missing, so the wait simply keeps
        // polling.
        fun stats(): List<String> = after()?.view?.findViewById<RecyclerView>(R.id.stats_recycler)?.let { textsOf(it) }.orEmpty()
        // 41:30 is the running leg's time. 53:30 is the cycling leg's time: 1:35:00 minus 41:30.
        waitUntil({ "${stats()} ${server.received}" }) { "41:30" in stats() && "53:30" in stats() }
        val legs = after()!!.viewModel.statsLiveData.value!!
        // Each leg's distance is taken from its last split minus the previous leg's end: 10000,
        // then 50000 − 10000 = 40000.
        assertEquals(listOf(10000.0, 40000.0), legs.map { it.quantity })
        // From the first leg's start to the second leg's end is 95 minutes, the last split's time.
        assertEquals(Duration.ofMinutes(95), Duration.between(legs[0].start, legs[1].end))
        // The legs join with no gap, since the transition is null.
        assertEquals(legs[0].end, legs[1].start)
    }

    @Test
    fun aParticipantWithoutSplitsShowsNoLegs() = withParticipantsApp({ server ->
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        server.refresh.participants[606L] = JSONObject()
            .put("id", 606).put("first_name", "No").put("last_name", "Splits").put("start_number", "606")
            .put("start", now.minusSeconds(4 * 3600).toString()).put("finish_time", now.minusSeconds(3600).toString())
            .put("race_id", 1201).put("race_distance", 10.0).put("state", "FINISHED").put("positions", JSONObject()).put("speed", 10.0)
        // The server returns an empty splits array for this participant.
        server.participantRoutes.splits[606L] = JSONArray()
    }) { server, host ->
        host.navController.navigate(R.id.action_open_participant, bundleOf("participantId" to 606L, "raceId" to 1201L))
        waitUntil { host.childFragmentManager.fragments.any { it is ParticipantDetailBottomSheetFragment && it.view != null } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().first()
        fun after() = sheet.childFragmentManager.findFragmentById(R.id.fragmentContainer) as? ParticipantDetailAfterFragment
        // Waiting for a non-null value as well as the request keeps a page that has not loaded yet
        // from passing as having no legs.
        waitUntil({ "${server.received}" }) { server.received.any { it == "GET /v1/participants/606/splits" } && after()?.viewModel?.statsLiveData?.value != null }
        // The empty splits give an empty list, not null.
        assertEquals(emptyList<Any>(), after()!!.viewModel.statsLiveData.value)
    }
}
