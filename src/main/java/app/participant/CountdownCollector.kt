package app.participant

import androidx.lifecycle.LiveDataScope
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.delay

class CountdownCollector(private val viewModel: ParticipantDetailViewModel) {
    // Emits the time left until the start once a second and stops once it reaches zero
    suspend fun collect(collector: LiveDataScope<Duration?>) {
        while (true) {
            // Read again on every tick, so a participant or start time that arrives later is
            // picked up.
            val startTime = viewModel.participant.value?.startTime
            val diff =
                startTime?.let {
                    val rawDiff = Duration.between(ZonedDateTime.now(), startTime)
                    // Clamped so a start time already passed emits zero and ends the loop.
                    if (rawDiff.isNegative) Duration.ZERO else rawDiff
                }
            collector.emit(diff)
            // A null start time never equals zero, so polling continues until one is known.
            if (diff == Duration.ZERO) break
            delay(1_000)
        }
    }
}
