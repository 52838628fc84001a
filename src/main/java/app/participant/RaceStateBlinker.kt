/*
 * Advances a blink flag for a participant, but only while the race is in the DURING state; a null
 * race leaves the flag unchanged. Tertiary styles pin the flag on, and any other style toggles it
 * after a five-second delay.
 */
package app.participant

import androidx.compose.runtime.MutableState
import app.event.ui.ChartTertiaryStyle
import app.tracking.ParticipantPassingInfo
import kotlinx.coroutines.delay
import metadata.version.ChartLineStyle
import nu.veldezo.event_core.data.model.RaceState

suspend fun RaceStateBlinker(
    viewModel: ParticipantPassingInfo,
    participantRaceState: ChartLineStyle,
    blinkState: MutableState<Boolean>,
) {
    if (viewModel.participant.race?.state != RaceState.DURING) {
        return
    }
    if (participantRaceState is ChartTertiaryStyle) {
        if (!blinkState.value) {
            blinkState.value = true
        }
        return
    }
    // Each call toggles the flag at most once, so blinking continues only if the caller keeps
    // calling this.
    delay(5000L)
    blinkState.value = !blinkState.value
}
