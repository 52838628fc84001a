/*
 * Loads the race's participants from the repository and adds each ID to the view model's selected
 * participant IDs, keeping any IDs that were already selected. The set copy drops duplicates. Each
 * participant still causes its own assignment of the selection.
 */
package app.race.replay

import kotlinx.coroutines.CoroutineScope

class ParticipantSelectionCollector(
    private val replayViewModel: RaceReplayViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Add the IDs of the loaded participants to the selection
        val participants = replayViewModel.participantRepository.getParticipantsByRace(replayViewModel.raceId)
        for (participant in participants) {
            replayViewModel.selectedParticipantIds.value = replayViewModel.selectedParticipantIds.value.toMutableSet()
                .apply {
                    add(participant.id)
                }.toList()
        }
    }
}
