package app.tracking

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * Checks every second whether 15 seconds have passed since openedAt; if so, sets the refresh signal and cancels the tracking job.
 */
class IdleTimeoutCoroutine(
    private val service: RaceDetailViewModel
) {
    suspend fun run() {
        // The loop only ends on cancellation. Cancelling trackingJob from inside makes the next
        // delay throw.
        while (true) {
            val now = Date().time
            // For example, openedAt 10000 and now 25000 differ by 15000 ms, which counts as idle.
            val isIdle = now - service.openedAt >= TimeUnit.SECONDS.toMillis(15)
            if (isIdle) {
                service.refreshSignal.value = true
                service.trackingJob?.cancel()
                service.trackingJob = null
            }
            delay(1_000)
        }
    }
}
