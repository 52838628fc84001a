/*
 * Once per second, without end, writes the participant's latest stats into the shared reference
 * and its elapsed time into the Compose state. The first write comes after one second, and the
 * loop stops only when the calling coroutine is cancelled during a delay.
 */
package app.tracking

import androidx.compose.runtime.MutableState
import app.event.ui.ParticipantStats
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant

class ElapsedTimeUpdater(
    private val label: Ref.ObjectRef<ParticipantStats>,
    private val participant: Participant,
    private val nameState: MutableState<String>,
) {
    suspend fun run() {
        delay(1.seconds)
        while (true) {
            label.element = participant.stats()
            nameState.value = participant.elapsedTime()
            delay(1.seconds)
        }
    }
}
