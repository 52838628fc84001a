/*
 * Reads the signed-in profile's participant id and the id of the participant held in queryResult,
 * then passes true to mutableRegistrationSuccess or to messageMutable through l.
 */
package app.race.ui

import androidx.lifecycle.d
import androidx.lifecycle.l

class LoadParticipantCoroutine(
    private val viewModel: RaceViewModel,
) {

    suspend fun run() {
        val competitorId = viewModel.profileRepository.getProfile()?.participant?.id
        val raceParticipantId = (viewModel.queryResult.d() as nu.veldezo.event_core.data.model.Participant?)?.id

        // A missing profile id and a mismatching id take the same branch, so only an exact id
        // match reaches messageMutable.
        when {
            competitorId == null ->
                viewModel.mutableRegistrationSuccess.l(true)
            competitorId == raceParticipantId ->
                viewModel.messageMutable.l(true)
            else ->
                viewModel.mutableRegistrationSuccess.l(true)
        }
    }
}
