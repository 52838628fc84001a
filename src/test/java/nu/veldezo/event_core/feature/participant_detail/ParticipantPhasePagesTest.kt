/*
 * Checks which page the participant sheet shows for each race phase. The hold helper seeds a
 * participant of race 1201 whose start and finish are set relative to now. openSheet navigates
 * with the participant action and waits for the sheet's view to exist. pageText waits until the
 * sheet's container holds a page of the expected type whose chosen TextView is not empty, and only
 * then reads it. A participant the server never seeded must leave the container empty.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.json.JSONObject
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

/** The participant sheet's page for the race phase: before the start, during and after the race. */
@RunWith(AppProcess::class)
class ParticipantPhasePagesTest {

    /** A participant of race 1201 that started [startedAgo] ago (negative: starts later) in [state]. */
    private fun EventServer.hold(id: Long, state: String, startedAgo: Duration, finishedAgo: Duration? = null) {
        // Truncated to whole seconds, so derived times come out round. Starting 4 h ago and
        // finishing 30 min ago gives exactly 3:30:00.
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        refresh.participants[id] = JSONObject()
            .put("id", id).put("first_name", "Runner").put("last_name", "$id").put("start_number", "$id")
            .put("start", now.minus(startedAgo).toString()).put("race_id", 1201).put("race_distance", 10.0)
            .put("state", state).put("positions", JSONObject()).put("speed", 10.0)
            .apply { finishedAgo?.let { put("finish_time", now.minus(it).toString()) } }
    }

    /** Opens the sheet of participant [id] and waits for it. */
    private fun NavHostFragment.openSheet(id: Long): ParticipantDetailBottomSheetFragment {
        navController.navigate(R.id.action_open_participant, bundleOf("participantId" to id, "raceId" to 1201L))
        waitUntil { childFragmentManager.fragments.any { it is ParticipantDetailBottomSheetFragment && it.view != null } }
        return childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().first()
    }

    /**
     * Null while the sheet's container holds no page.
     */
    private fun ParticipantDetailBottomSheetFragment.page(): Fragment? = childFragmentManager.findFragmentById(R.id.fragmentContainer)

    /** The text of the page's view [id], once the page is a [T] and shows one. */
    private inline fun <reified T : Fragment> ParticipantDetailBottomSheetFragment.pageText(id: Int): String {
        // Checking the page's type stops the wait from reading text left on a page for another
        // phase.
        waitUntil({ "${page()}" }) { (page() as? T)?.view?.findViewById<TextView>(id)?.text?.isNotEmpty() == true }
        return page()!!.requireView().findViewById<TextView>(id).text.toString()
    }

    @Test
    fun beforeTheStartTheSheetCountsDownToIt() = withParticipantsApp({ it.hold(601, "BEFORE", Duration.ofHours(-2)) }) { _, host ->
        val text = host.openSheet(601).pageText<ParticipantDetailBeforeFragment>(R.id.countdown)
        // The start is two hours ahead, so the countdown reads 2:00:00, or 1:59:ss once a second
        // has passed.
        assertTrue(text, Regex("Starts in (1:59:\\d\\d|2:00:00)").matches(text))
    }

    @Test
    fun duringTheRaceTheSheetShowsTheLiveStatusAndProgress() = withParticipantsApp({ it.hold(602, "DURING", Duration.ofHours(1)) }) { _, host ->
        val text = host.openSheet(602).pageText<ParticipantDetailDuringFragment>(R.id.status)
        // One hour in, so the elapsed time reads 1:00:ss, with some whole percentage of progress.
        assertTrue(text, Regex("Racing · \\d+% · 1:00:\\d\\d").matches(text))
    }

    @Test
    fun afterTheRaceTheSheetShowsTheResult() =
        withParticipantsApp({ it.hold(603, "FINISHED", Duration.ofHours(4), finishedAgo = Duration.ofMinutes(30)) }) { _, host ->
            val text = host.openSheet(603).pageText<ParticipantDetailAfterFragment>(R.id.result)
            // Four hours since the start minus thirty minutes since the finish gives 3:30:00.
            assertTrue(text, text == "Finished · 3:30:00")
        }

    @Test
    fun aParticipantTheServerDoesNotKnowShowsNoRacePage() = withParticipantsApp { server, host ->
        val sheet = host.openSheet(699)
        // Participant 699 was never seeded; the wait only ensures that the lookup was requested.
        waitUntil({ "${server.received}" }) { server.received.any { it.startsWith("GET /v1/participants/699") } }
        waitUntil { true }
        // With no participant found, the sheet shows no phase page at all.
        assertNull(sheet.page())
    }
}
