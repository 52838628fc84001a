/*
 * Swaps freshly computed stats into the shared holder once a second, starting one second after the
 * call, and loops until its coroutine is cancelled.
 */
package participants

import app.event.ui.ParticipantStats
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant

suspend fun tickParticipant(times: Ref.ObjectRef<ParticipantStats>, participant: Participant){
    delay(1.toDuration(DurationUnit.SECONDS))
    while (true){
        times.element = participant.stats()
        delay(1.toDuration(DurationUnit.SECONDS))
    }
}
