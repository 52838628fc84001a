package nu.veldezo.event_core.gps_tracking

import com.squareup.moshi.Json
import nu.veldezo.event_core.data.model.Race

/**
 * This device's tracking session at the GPS server: the participant tracked in [race]. Its
 * passings are sent under [sessionId]; [lastGpsPassing] is the last loop passed on this device.
 */
class GpsTrackingSession(
    @Json(name = "session_id") val sessionId: Long,
    @Json(name = "participant_id") val participantId: Long,
    val race: Race,
) {
    @Transient
    var lastGpsPassing: LastGpsPassing = LastGpsPassing(null, null, 0)
}
