/*
 * Emits the participant's full name, or null, once a second, and only cancelling the collecting
 * coroutine ends the loop.
 */
package app.participant

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.delay
import timeline.fullName

class ParticipantNameCollector(private val viewModel: ParticipantDetailViewModel) {
    suspend fun collect(collector: LiveDataScope<String?>) {
        while (true) {
            collector.emit(viewModel.participant.value?.fullName())
            delay(1_000)
        }
    }
}
