package app.tracking

import app.event.ui.EventTimelineEntity
import app.ui.DrawBlock
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.event_core.gps_tracking.LastGpsPassing

/**
 * Start een GPS-tracking‐sessie door een nieuwe [EventTimelineEntity] op te slaan
 * en de gekoppelde callback aan te roepen.
 *
 * De entity wordt opgeslagen via gpsLiveTrackingRepository.converters.saveGpsSession,
 * met als status [GpsSessionState.Started], en het laatst bekende passagepunt
 * [LastGpsPassing] gebaseerd op [loop], [time] en de afstand van [participant].
 *
 * @param loop        Het [TimingLoop] waar de passage plaatsvindt
 * @param time        Het [ZonedDateTime] waarop de tracking start
 * @param participant De deelnemer waarvan de tracking wordt gestart
 * @param race        De [Race] waarvoor de tracking geldt
 * @param type        Het [GpsTrackingService.Type] van de sessie
 * @param tracker     De [GpsTrackingViewModel] die de opslagmethoden bevat
 * @param callback    Een [DrawBlock] die wordt uitgevoerd na opslaan
 */
suspend fun startGpsSession(
    loop: TimingLoop,
    time: ZonedDateTime,
    participant: Participant,
    race: Race,
    type: GpsTrackingService.Type,
    tracker: GpsTrackingViewModel,
    callback: DrawBlock
) {
    // The session is saved with state Started. Its last passing holds loop, time and the distance
    // read from participant at this call.
    tracker.gpsLiveTrackingRepository.converters.saveGpsSession(
        EventTimelineEntity(
            raceId = race.id,
            userId = participant.id,
            race = race,
            gpsPassing = LastGpsPassing(loop, time, participant.distance),
            type = type,
            state = GpsSessionState.Started
        )
    )
    // Runs only after saveGpsSession has returned. If saving throws, the callback is skipped.
    callback.invoke()
}
