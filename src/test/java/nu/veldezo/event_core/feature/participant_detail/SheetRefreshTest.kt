/*
 * Checks the sheet's refresh of a racing participant against the server. racing seeds a
 * participant that started 30 minutes ago with state DURING, and gets counts the plain participant
 * GETs for one id. One test waits for a load and a sync, then watches the sheet's view model
 * publish new participant objects. The other test removes the record after the first load, so the
 * sync's request fails, and checks that the sheet still has its participant and stays shown.
 */
package nu.veldezo.event_core.feature.participant_detail

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.R
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

/** The sheet's first-commit refresh (ParticipantDetailFunction): a racing participant is synced and polled. */
@RunWith(AppProcess::class)
class SheetRefreshTest {

    /**
     * State DURING and a start 1800 seconds in the past make the participant count as racing,
     * which the sync and polling need.
     */
    private fun racing(server: EventServer, id: Long) {
        server.refresh.participants[id] = JSONObject()
            .put("id", id).put("first_name", "Runner").put("last_name", "$id").put("start_number", "$id")
            .put("start", Instant.now().truncatedTo(ChronoUnit.SECONDS).minusSeconds(1800).toString()).put("race_id", 1201)
            .put("race_distance", 10.0).put("state", "DURING").put("positions", JSONObject()).put("speed", 10.0)
    }

    /**
     * Cuts the query off before matching, so "GET /v1/participants/621?timestamp=…" counts and
     * "GET /v1/participants/621/splits" does not.
     */
    private fun gets(server: EventServer, id: Long) =
        server.received.count { it.startsWith("GET ") && it.substringBefore('?').endsWith("/participants/$id") }

    private fun openSheet(host: NavHostFragment, id: Long): ParticipantDetailBottomSheetFragment {
        host.navController.navigate(R.id.action_open_participant, bundleOf("participantId" to id, "raceId" to 1201L))
        var sheet: ParticipantDetailBottomSheetFragment? = null
        // Stores the fragment inside the wait with also, so the returned value is the one whose
        // view was checked.
        waitUntil { host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().firstOrNull()?.also { sheet = it }?.view != null }
        return sheet!!
    }

    @Test
    fun aRacingParticipantIsSyncedAndPolled() = withParticipantsApp({ racing(it, 621) }) { server, host ->
        val sheet = openSheet(host, 621)
        // The sheet's load, then the sync once the participant shows as racing
        waitUntil({ "${server.received}" }) { gets(server, 621) >= 2 }
        // With the sheet as owner, ViewModelProvider returns the instance already held in the
        // sheet's store for this class, so the test sees the same LiveData the sheet feeds.
        val viewModel = ViewModelProvider(sheet)[app.participant.ParticipantDetailViewModel::class.java]
        waitUntil { viewModel.participantRefresh.value != null }
        // Kept so that the next wait can compare by identity; an equal but newly built copy still
        // counts as fresh.
        val first = viewModel.participantRefresh.value
        // Each second the polling gives a fresh copy of the participant
        waitUntil { viewModel.participantRefresh.value.let { it != null && it !== first } }
    }

    @Test
    fun aParticipantGoneFromTheServerKeepsTheSheet() = withParticipantsApp({ racing(it, 622) }) { server, host ->
        val sheet = openSheet(host, 622)
        waitUntil { gets(server, 622) >= 1 }
        // After the first GET, the record is removed, so the next request for 622 cannot be
        // answered with the participant.
        server.refresh.participants.remove(622L)
        // The sync's call fails; the sheet stays with the participant it loaded
        waitUntil({ "${server.received}" }) { gets(server, 622) >= 2 }
        val viewModel = ViewModelProvider(sheet)[app.participant.ParticipantDetailViewModel::class.java]
        // The participant from the first load stays in the view model after the failed sync.
        waitUntil { viewModel.participant.value != null }
        // Both the fragment being added and its dialog showing are required, so a sheet that was
        // dismissed or only detached fails.
        assertTrue(sheet.isAdded && sheet.dialog?.isShowing == true)
    }
}
