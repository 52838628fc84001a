package participants

import network.handle

/**
 * (Re)load participants for the given race, replacing the current list.
 */
suspend fun ParticipantsViewModel.reloadParticipantsPage(raceId: Long = -1) {
    startLoading()

    // A race id of -1 means no race is selected, so no race filter is sent.
    repository
        .getParticipantsPagedList(null, raceId.takeIf { it != -1L })
        .handle()
        ?.let {
            appendPage(it, true)
        }

    stopLoading()
}
