/*
 * Refreshes one participant by id from the participants repository and passes the outcome to
 * handleResult.
 */
package app.race.ui

import app.util.handleResult

class DeleteSplitsCoroutine(
    private val viewModel: RaceViewModel,
    private val participantId: Long,
) {

    suspend fun run() {
        viewModel.participantsRepository.refreshParticipant(participantId).handleResult()
    }
}
