package participants

import network.handle

/**
 * Fetch a specific page of participants.
 */
suspend fun ParticipantsViewModel.loadParticipantsPage(pageKey: String) {
    repository
        .getParticipantsPage(pageKey)
        .handle()
        ?.let {
            // Appends without clearing, so the fetched page extends the current list.
            appendPage(it, false)
        }
}
