/*
 * Covers the sheet's after page and following a participant from the sheet, against records seeded
 * on the test server. sheetOf navigates to the sheet for race 1201 and returns the fragment
 * itself, so tests can reach its child container. The splits test seeds a finished participant and
 * its splits before the app starts, then polls the after page's stats list. The follow test signs
 * in, seeds the event's follow settings and waits for the sheet's loads to settle. It then clicks
 * Follow and checks the server's record, the sheet's button and the following screen's list.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.signIn
import nu.veldezo.eventapp.textsOf
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.IdentityServer

/** The sheet's after page with the splits the server holds; following from the sheet. */
@RunWith(AppProcess::class)
class ParticipantSplitsAndFollowTest {

    /**
     * Returns the fragment instead of its view so that callers can use its childFragmentManager to
     * find the page it hosts.
     */
    private fun sheetOf(host: androidx.navigation.fragment.NavHostFragment, id: Long): ParticipantDetailBottomSheetFragment {
        host.navController.navigate(R.id.action_open_participant, bundleOf("participantId" to id, "raceId" to 1201L))
        waitUntil { host.childFragmentManager.fragments.any { it is ParticipantDetailBottomSheetFragment && it.view != null } }
        return host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().first()
    }

    @Test
    fun theAfterPageShowsTheParticipantsSplitsFromTheServer() = withParticipantsApp({ server ->
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        // Participant 604 started four hours ago and finished one hour ago with state FINISHED,
        // which leads the sheet to its after page.
        server.refresh.participants[604L] = JSONObject()
            .put("id", 604).put("first_name", "Runner").put("last_name", "604").put("start_number", "604")
            .put("start", now.minusSeconds(4 * 3600).toString()).put("finish_time", now.minusSeconds(3600).toString())
            .put("race_id", 1201).put("race_distance", 10.0).put("state", "FINISHED").put("positions", JSONObject()).put("speed", 10.0)
        // The Finish split's time PT52M10S is an ISO-8601 duration of 52 minutes 10 seconds; the
        // test expects the stats list to show it as "52:10".
        server.participantRoutes.splits[604L] = JSONArray().put(
            JSONObject().put("sport", "running").put("transition", JSONObject.NULL).put(
                "splits",
                JSONArray()
                    .put(JSONObject().put("name", "5 km").put("time", "PT25M").put("distance", 5000.0).put("progress", 50.0))
                    .put(JSONObject().put("name", "Finish").put("time", "PT52M10S").put("distance", 10000.0).put("progress", 100.0)),
            ),
        )
    }) { server, host ->
        val sheet = sheetOf(host, 604)
        // Gives an empty list while the container holds no after fragment yet or that fragment has
        // no view, so the wait below keeps polling instead of failing on null.
        fun stats(): List<String> = (sheet.childFragmentManager.findFragmentById(R.id.fragmentContainer) as? ParticipantDetailAfterFragment)
            ?.view?.findViewById<RecyclerView>(R.id.stats_recycler)?.let { textsOf(it) }.orEmpty()
        waitUntil({ "${stats()} ${server.received}" }) { "52:10" in stats() }
        // An exact match, so a splits request that carries any query string would not satisfy it.
        assertTrue(server.received.toString(), server.received.any { it == "GET /v1/participants/604/splits" })
    }

    @Test
    fun followingAParticipantFromItsSheetShowsItFollowedThereAndInTheFollowedList() = withParticipantsApp { server, host ->
        IdentityServer().start().use { identity ->
            signIn(identity, "ana@example.com", "secret12")
            // The event's follow setting that the settings carry for the signed-in caller.
            server.settingsRoutes.settings[com.google.common.util.concurrent.b_2.w()!!.value] =
                JSONObject().put("general", true).put("live_tracking", true).put("follow_consent_text", "I agree to be followed")
            // Participant 501 is the runner whose name the next wait expects, "Ana Ruiz".
            val sheet = sheetOf(host, 501).requireView()
            waitUntil({ "${textsOf(sheet)} ${server.received}" }) { sheet.findViewById<TextView>(R.id.name).text.toString() == "Ana Ruiz" }
            // The button is only visible once the sheet has applied the follow settings, so
            // clicking before this could hit a hidden view.
            waitUntil { sheet.findViewById<View>(R.id.follow).isShown }
            // The sheet's three loads of the participant end (and are stored) before the user taps Follow:
            // the first-commit sync stores the follow state it read before, so a follow between would be lost.
            waitUntil({ "${server.received}" }) { server.received.count { it.startsWith("GET /v1/participants/501?") } >= 3 }
            // After the third request, waits one more second of wall-clock time so that storing
            // the loaded participant can finish before the click.
            val settled = System.currentTimeMillis() + 1000
            waitUntil { System.currentTimeMillis() > settled }
            sheet.findViewById<View>(R.id.follow).performClick()
            // Matched by prefix, so any query string on the follow request passes.
            waitUntil({ "${server.received}" }) { server.received.any { it.startsWith("POST /v1/participants/501/follow") } }
            // The server keeps the follow on its own participant record, so is_following there
            // shows that the request reached it.
            assertTrue(server.refresh.participants.getValue(501L).getBoolean("is_following"))
            // The sheet stays open and shows the follow: its Follow button goes.
            waitUntil({ "${textsOf(sheet)}" }) { !sheet.findViewById<View>(R.id.follow).isShown }
            // The sheet stays in the host's child fragments, so the following screen's adapter is
            // read only after it becomes the primary navigation fragment.
            host.navController.navigate(R.id.following)
            waitUntil { host.childFragmentManager.primaryNavigationFragment is FollowingFragment }
            val list = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.following_list)
            // Keeps only the Participant items of the adapter's current list, so items of other
            // types do not break the name match.
            fun names() = (list.adapter as participants.ParticipantAdapter).currentList.filterIsInstance<Participant>().map { it.displayName() }
            waitUntil({ "${names()} ${server.received}" }) { "Ana Ruiz" in names() }
        }
    }
}
