package app.tracking

import android.support.v4.media.session.b_2
import androidx.lifecycle.viewModelScope
import app.callbacks.ActionDispatcher
import app.time.DateTimeUtils
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

/**
 * Verwerkt de GPS-trackingstatus en reageert op timingbeslissingen op basis van de huidige locatie.
 *
 * - Als de race van de deelnemer bezig is (raceState == DURING):
 *   - Start nieuwe tracking als er nog geen laatste passing is
 *   - Anders: roept [mapFlow].refresh aan met het id van de deelnemer
 * - Anders:
 *   - Gebruikt de laatst bekende locatie
 *   - Bepaalt welk type tracker te gebruiken is o.b.v. de racemodus en afstand tot het timingpunt
 *   - Start de tracker of stuurt direct een passage als die binnen 250 m ligt
 *
 * Na de beslissing wordt altijd [syncState] aangeroepen.
 *
 * @param participant Deelnemer waarvoor tracking wordt gestart
 * @param race        De huidige race
 * @param loop        Het timingpunt waar de tracking actief is
 * @param callbackA   Callback die wordt aangeroepen bij tracking of passage
 * @param isDistance  Vlag die aan [submitPassing] wordt doorgegeven
 * @param callbackB   Callback bij een 409-conflict van de passage
 * @param errorHandler Handler voor foutieve passages
 */
suspend fun GpsTrackingViewModel.detectPassing(
    participant: Participant,
    race: Race,
    loop: TimingLoop,
    callbackA: ActionDispatcher,
    isDistance: Boolean,
    callbackB: ActionDispatcher,
    errorHandler: TrackingMapFragmentHandler
) {
    // prepare runs before either branch, including the early return for a race in progress.
    prepare()

    if (participant.raceStatus.raceState == RaceState.DURING) {
        val lastPassing = gpsLiveTrackingRepository.getLastTimelineEntry()
        if (lastPassing == null) {
            // With no timeline entry yet, tracking starts from the participant's start time rather
            // than from now.
            startTracking(participant, race, loop, participant.startTime, GpsTrackingService.Type.TIMELINE, callbackA)
        } else {
            mapFlow.refresh(participant.id)
        }
        syncState()
        // Returns early so no location check or passing submission happens while the race is
        // DURING.
        return
    }

    // Without a last location the distance is Double.MAX_VALUE. The 250 m checks then fail and
    // tracking starts instead of a passing.
    val distance = lastLocation?.distanceTo(b_2.D(LatLng(loop.latitude, loop.longitude)))?.toDouble() ?: Double.MAX_VALUE
    // One timestamp is taken so that the passing and any tracking share the same time.
    val ts = DateTimeUtils.now()

    // Any mode ordinal other than 0, 1 or 2 throws.
    when (race.mode.ordinal) {
        0 -> {
            if (loop.allowsGpsPassing) {
                if (distance <= 250.0) {
                    // Launched coroutines run on their own. syncState below does not wait for
                    // them.
                    viewModelScope.launch {
                        submitPassing(this@detectPassing, participant, ts, isDistance, race, loop, callbackA, callbackB, errorHandler)
                    }
                } else {
                    viewModelScope.launch {
                        startTimelineTracking(participant, ts, race, loop, callbackA)
                    }
                }
            } else {
                // Loops without GPS passing always start timeline tracking, whatever the distance.
                startTracking(participant, race, loop, ts, GpsTrackingService.Type.TIMELINE, callbackA)
            }
        }

        1 -> {
            // Mode 1 ignores distance and always tracks by distance.
            startTracking(participant, race, loop, ts, GpsTrackingService.Type.DISTANCE, callbackA)
        }

        2 -> {
            if (distance <= 250.0) {
                viewModelScope.launch {
                    submitPassing(this@detectPassing, participant, ts, isDistance, race, loop, callbackA, callbackB, errorHandler)
                }
            } else {
                startTracking(participant, race, loop, ts, GpsTrackingService.Type.DISTANCE, callbackA)
            }
        }

        else -> throw NoWhenBranchMatchedException()
    }

    syncState()
}
