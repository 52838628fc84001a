package app.tracking

import androidx.compose.runtime.MutableState
import app.event.ui.ChartTertiaryStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant

/**
 * Flips a state after five seconds; while the participant has not started it only switches the state on.
 */
class DelayedToggle(
    private val participant: Participant,
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope. Cancelling during the delay leaves the state untouched.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // For ChartTertiaryStyle the state only goes from false to true, with no delay, and then
        // stays true.
        if (participant.status() is ChartTertiaryStyle) {
            if (state.value.not()) {
                state.value = true
            }
        } else {
            delay(5_000)
            // Flipping the value changes the caller's effect key, which restarts this call, so the
            // value alternates every 5 seconds.
            state.value = state.value.not()
        }
    }
}
