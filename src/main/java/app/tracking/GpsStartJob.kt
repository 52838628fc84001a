package app.tracking

import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.gps_tracking.GpsTrackingService
import nu.veldezo.shared.data.model.NetworkError

/**
 * Starts GPS tracking of [participant] in [race] from [loop] as the tracking map's GPS start asks,
 * through [detectPassing]: before the race, a user within 250 m of the loop sends its passing
 * first (a passing the server already holds offers the restart, [showRestartRaceDialog]). A
 * participant who has already finished is offered a restart instead. With [followParticipant] the map follows the participant. Once tracking runs, the map's
 * own location updates stop ([removeLocationUpdates]); a failed start goes to [onError] as a
 * network error. [completion] is the launching continuation, unused.
 */
class GpsStartJob(
    private val viewModel: GpsTrackingViewModel,
    private val participant: Participant,
    private val race: Race,
    private val loop: TimingLoop,
    private val removeLocationUpdates: app.callbacks.ActionDispatcher,
    private val followParticipant: Boolean,
    private val showRestartRaceDialog: app.callbacks.ActionDispatcher,
    private val onError: TrackingMapFragmentHandler,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (participant.state) {
            ParticipantState.AFTER, ParticipantState.FINISHED, ParticipantState.DID_NOT_FINISH -> {
                showRestartRaceDialog.b()
                return
            }
            else -> Unit
        }
        if (followParticipant) {
            viewModel.selection.value = GpsTrackingData(participant.id, race.id)
        }
        try {
            // A passing of the start detected at the map's last location is sent first; a passing
            // the server already holds offers the restart.
            viewModel.detectPassing(participant, race, loop, removeLocationUpdates, followParticipant, showRestartRaceDialog, onError)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(NetworkError(null, e.message))
        }
    }
}
