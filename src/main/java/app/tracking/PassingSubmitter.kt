package app.tracking

import app.callbacks.ActionDispatcher
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.shared.data.network.Status

/**
 * Stelt een timing‐event in bij de server en start tracking.
 *
 * - **SUCCESS**: start [startTracking] met [GpsTrackingService.Type.TIMELINE]
 * - **ERROR** met code 409: roept [retryHandler] aan
 * - **ERROR** met andere code: geeft fout door aan [onError]
 *
 * @param tracker       De [GpsTrackingViewModel] die tracking start
 * @param participant   Deelnemer voor wie de passage wordt opgeslagen
 * @param time          [ZonedDateTime] waarop de passage plaatsvond
 * @param isDistanceBased Vlag die aan [updatePassingTime] wordt doorgegeven
 * @param race          De [Race] waarvoor de tracking wordt gestart
 * @param loop          De [TimingLoop] waar de passage plaatsvond
 * @param successHandler [ActionDispatcher] die bij succes aan [startTracking] wordt doorgegeven
 * @param retryHandler  [ActionDispatcher] die wordt aangeroepen bij een 409-conflict
 * @param onError       [TrackingMapFragmentHandler] die wordt aangeroepen bij overige fouten
 */
suspend fun submitPassing(
    tracker: GpsTrackingViewModel,
    participant: Participant,
    time: ZonedDateTime,
    isDistanceBased: Boolean,
    race: Race,
    loop: TimingLoop,
    successHandler: ActionDispatcher,
    retryHandler: ActionDispatcher,
    onError: TrackingMapFragmentHandler
) {

    // The final argument is always false here. Tracking starts only after the server has answered
    // this update.
    val result = tracker.participantsRepository.updatePassingTime(participant.id, time, isDistanceBased, false)
    when (result.status) {
        // Tracking starts only after the server accepted the passing, and it uses the same time so
        // the session begins at the recorded passing.
        Status.SUCCESS -> tracker.startTracking(participant, race, loop, time, GpsTrackingService.Type.TIMELINE, successHandler)
        // An ERROR without an error object is dropped: neither retryHandler nor onError runs.
        Status.ERROR -> result.error?.let { error ->
            if (error.code == 409) {
                retryHandler()
            } else {
                onError(error)
            }
        }
    }
}
