package nu.veldezo.event_core.gps_tracking

import app.logging.AppLogger
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.shared.data.network.Status
import request.safeApiCall

/**
 * Sends [passing] of [loop] at [time] to the GPS server under the session [sessionId]; once the
 * server took it, it is the session's last passing. A refused one is logged and the loop stays
 * unpassed, so the next location near it sends it again.
 */
class GpsPassingCoroutine(
    private val service: GpsTrackingService,
    private val passing: LastGpsPassing,
    private val loop: TimingLoop,
    private val sessionId: Long,
    private val time: ZonedDateTime,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val body = mapOf<String, Any>("timing_loop_id" to loop.id, "passing_time" to time.toOffsetDateTime().toString(), "count" to passing.count)
        val result = safeApiCall { service.gpsApi.sendPassing(sessionId, body) }
        if (result.status == Status.SUCCESS) {
            service.gpsTrackingSession.lastGpsPassing = passing
        } else {
            AppLogger.log("Passing of " + loop.name + " not sent: " + result.error?.message)
        }
    }
}
