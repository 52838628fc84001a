/*
 * Checks that the before page's countdown changes while the sheet stays open. Participant 611 is
 * seeded to start 1800 seconds after the test's current time. countdown reads the text through the
 * sheet's child container and gives null at any missing step. Two waits then see a first value
 * near 30 minutes and a later, different value that still starts with 29.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.widget.TextView
import androidx.core.os.bundleOf
import java.time.Instant
import java.time.temporal.ChronoUnit
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.participant_detail.before.ParticipantDetailBeforeFragment
import nu.veldezo.eventapp.AppProcess
import nu.veldezo.eventapp.waitUntil
import nu.veldezo.eventapp.withParticipantsApp
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith

/** Before the start, the sheet's first-commit view model counts down to it, once a second. */
@RunWith(AppProcess::class)
class SheetCountdownTest {

    @Test
    fun theBeforePageCountsDownEachSecond() = withParticipantsApp({
        // The start is truncated to whole seconds and set 30 minutes ahead, so the first text is
        // "Starts in 30:00" or, once a second has passed, 29:xx.
        it.refresh.participants[611] = JSONObject()
            .put("id", 611).put("first_name", "Runner").put("last_name", "611").put("start_number", "611")
            .put("start", Instant.now().truncatedTo(ChronoUnit.SECONDS).plusSeconds(1800).toString()).put("race_id", 1201)
            .put("race_distance", 10.0).put("state", "BEFORE").put("positions", JSONObject()).put("speed", 10.0)
    }) { _, host ->
        host.navController.navigate(R.id.action_open_participant, bundleOf("participantId" to 611L, "raceId" to 1201L))
        // Null if the sheet is not added, its container holds another page or the view is gone;
        // the waits treat null as not ready.
        fun countdown(): String? = host.childFragmentManager.fragments.filterIsInstance<ParticipantDetailBottomSheetFragment>()
            .firstOrNull()?.childFragmentManager?.findFragmentById(R.id.fragmentContainer)
            ?.let { it as? ParticipantDetailBeforeFragment }?.view?.findViewById<TextView>(R.id.countdown)?.text?.toString()
        waitUntil({ "${countdown()}" }) { countdown()?.matches(Regex("Starts in (29:\\d\\d|30:00)")) == true }
        val first = countdown()
        // A different text that still starts with 29: shows a one-step tick rather than a jump,
        // for example from 29:58 to 29:57.
        waitUntil({ "$first ${countdown()}" }) { countdown() != first && countdown()!!.startsWith("Starts in 29:") }
    }
}
