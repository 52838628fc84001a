package app.tracking

import app.jalrinia.CameraUpdates
import app.event.refresh.FetchPassingsRequest
import app.logging.AppLogger
import kotlinx.coroutines.delay

/**
 * Start een polling‐loop die elke 60 seconden de livestanden ophaalt.
 *
 * - Wacht 60 seconden voordat de eerste fetch wordt gedaan.
 * - Voert elke 60 seconden een [FetchPassingsRequest] uit via [CameraUpdates.callApi]
 *   en verwerkt de respons met [CameraUpdates.handleResponse].
 * - Logt elke fase met [AppLogger.log].
 */
suspend fun pollPassings(owner: RaceDetailViewModel) {
    AppLogger.log("POLLING: TRIGGERED")
    // Runs until the calling coroutine is cancelled, which interrupts the delay.
    while (true) {
        // Waits first, so the first fetch happens 60 s (60000 ms) after the loop starts.
        delay(60000L)
        AppLogger.log("POLLING: FETCHING")
        val result = CameraUpdates.callApi(FetchPassingsRequest(owner.livePassingRepository))
        CameraUpdates.handleResponse(result)
        AppLogger.log("POLLING: TRIGGERED")
    }
}
