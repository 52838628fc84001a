/*
 * Checks how the sheet picks its page and header from the participant record the server returns.
 * hold seeds a racing participant of race 1201 with state DURING and lets each test add fields.
 * openSheet navigates to the open-participant action and returns the sheet once it has a view. The
 * tests cover a finished race giving the after page and the header, a public profile the user does
 * not follow closing the sheet, a private one keeping it, and an unknown id leaving both empty.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import server.EventServer

/** The sheet's first-commit page chooser (ParticipantDetailObserver2): the page, the header, a public profile. */
@RunWith(AppProcess::class)
class SheetPageChooserTest {

    /** A racing participant [id] of race 1201; [extra] adds fields. */
    private fun EventServer.hold(id: Long, extra: JSONObject.() -> Unit) {
        // The start is one hour before a whole-second now, so every participant held here counts
        // as racing unless extra changes it.
        val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        // extra runs last through apply, so it can add fields or overwrite any field set above.
        refresh.participants[id] = JSONObject()
            .put("id", id).put("first_name", "Mia").put("last_name", "Lund").put("start_number", "$id").put("gender", "F")
            .put("start", now.minusSeconds(3600).toString()).put("race_id", 1201).put("race_distance", 10.0)
            .put("state", "DURING").put("positions", JSONObject()).put("speed", 10.0).apply(extra)
    }

    /**
     * Waits for the sheet's view as well as the fragment, so text can call requireView without
     * throwing.
     */
    private fun NavHostFragment.openSheet(id: Long): ParticipantDetailBottomSheetFragment {
        navController.navigate(R.id.action_open_participant, bundleOf("participantId" to id, "raceId" to 1201L))
        waitUntil { childFragmentManager.fragments.any { it is ParticipantDetailBottomSheetFragment && it.view != null } }
        return childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>().first()
    }

    /**
     * Reads a TextView in the sheet's own view, not in the page it hosts.
     */
    private fun ParticipantDetailBottomSheetFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun theRaceStatePicksThePageAndTheHeaderShowsTheParticipant() = withParticipantsApp({
        // The race object's state AFTER selects the after page, although the participant's own
        // state is DURING.
        it.hold(711) { put("race", JSONObject("""{"id":1201,"name":"10K","distance":10.0,"sport":"running","state":"AFTER"}""")) }
    }) { _, host ->
        val sheet = host.openSheet(711)
        waitUntil { sheet.childFragmentManager.findFragmentById(R.id.fragmentContainer) is ParticipantDetailAfterFragment }
        // The subtitle joins the gender "F" and the start number 711 as "F · #711".
        assertEquals("F · #711", sheet.text(R.id.subtitle))
        assertEquals("711", sheet.text(R.id.bib))
    }

    @Test
    fun aPublicProfileTheUserDoesNotFollowClosesTheSheet() = withParticipantsApp({
        // The profile has no is_private field and follow_status is "none", which makes the sheet
        // navigate away instead of showing a page.
        it.hold(712) { put("profile", JSONObject().put("id", 90).put("avatar_url", JSONObject.NULL)).put("follow_status", "none") }
    }) { _, host ->
        host.openSheet(712)
        // Only the destination is checked, since the sheet leaves the back stack and a reference
        // to it would be stale.
        waitUntil { host.navController.currentDestination?.id != R.id.participant_detail }
    }

    @Test
    fun aPrivateProfileTheUserDoesNotFollowShowsItsPage() = withParticipantsApp({
        it.hold(713) {
            put("race", JSONObject("""{"id":1201,"name":"10K","distance":10.0,"sport":"running","state":"AFTER"}"""))
            // The same profile with is_private true keeps the sheet open, and the AFTER race state
            // then picks the after page.
            put("profile", JSONObject().put("id", 91).put("avatar_url", JSONObject.NULL).put("is_private", true)).put("follow_status", "none")
        }
    }) { _, host ->
        val sheet = host.openSheet(713)
        waitUntil { sheet.childFragmentManager.findFragmentById(R.id.fragmentContainer) is ParticipantDetailAfterFragment }
        assertEquals(R.id.participant_detail, host.navController.currentDestination?.id)
    }

    @Test
    fun aParticipantTheServerDoesNotKnowLeavesTheHeaderEmpty() = withParticipantsApp { server, host ->
        val sheet = host.openSheet(798)
        // Id 798 is never held, so the server has no record to return for it.
        waitUntil { server.received.any { it.startsWith("GET /v1/participants/798") } }
        waitUntil { true }
        // With no record loaded, the header keeps an empty subtitle and the container gets no
        // page.
        assertEquals("", sheet.text(R.id.subtitle))
        assertNull(sheet.childFragmentManager.findFragmentById(R.id.fragmentContainer))
    }
}
