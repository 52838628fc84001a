package app.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant

/**
 * Genereert een doorlopende tick van de gegeven deelnemer zolang de coroutine actief is.
 *
 * Elke seconde wordt een [Started] met [Participant.elapsedTime] en een kopie van de
 * deelnemer naar [GpsTrackingViewModel.manualTrigger] gepubliceerd.
 *
 * @param scope De coroutine-scope waarbinnen deze functie wordt aangeroepen
 * @param tracker De [GpsTrackingViewModel] die wordt bijgewerkt
 * @param participant De deelnemer die moet worden bijgewerkt
 */
suspend fun trackParticipant(scope: CoroutineScope, tracker: GpsTrackingViewModel, participant: Participant) {
    // Runs until the scope is cancelled. elapsedTime() is evaluated again each second, so every
    // tick publishes a new Started with a fresh copy of participant.
    while (scope.isActive) {
        tracker.manualTrigger.value = Started(participant.elapsedTime(), participant.copy())
        delay(1000)
    }
}
