package app.event.ui

import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * The stored GPS live-tracking session (table `gps_live_tracking_session`): which participant is
 * tracked in which race, their last passing, how the tracking service measures progress, and
 * whether the session runs or is paused.
 */
data class EventTimelineEntity(
    val id: Long,
    val participantId: Long,
    val race: Race,
    val lastPassing: LastPassing,
    val serviceType: GpsTrackingService.Type,
    val state: GpsSessionState,
) {
    /**
     * tracking: the session of participant [userId] in [race] (its id the race's) started with the
     * passing [gpsPassing], kept as the session's last passing.
     */
    constructor(
        raceId: Long,
        userId: Long,
        race: Race,
        gpsPassing: nu.veldezo.event_core.gps_tracking.LastGpsPassing,
        type: GpsTrackingService.Type,
        state: GpsSessionState,
    ) : this(raceId, userId, race, LastPassing(gpsPassing.distance, gpsPassing.time ?: java.time.ZonedDateTime.now(), null), type, state)

    /** dispatch: the GPS session's state, as the first-commit callbacks name it. */
    val gpsSessionState: GpsSessionState get() = state
}
