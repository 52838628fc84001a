package participants

import network.handle

/**
 * Refresh races from the repository.
 */
suspend fun ParticipantsViewModel.refreshRaceState() {
    startLoading()
    // The handled result is not used; the call runs only for its side effects.
    raceRepository.refreshRaces().handle()

    stopLoading()
}
