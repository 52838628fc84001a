/*
 * Fetches a participant for the current race, stores it through updateParticipantFromServer and
 * returns it, the same steps as ParticipantCacheRefresh.
 */
package app.event.refresh

import event.state.EventState

class ParticipantRefresh(
    private val cache: ParticipantRepository,
    private val participantId: Long,
) {
    suspend fun refresh() =
        cache.participantApi.getParticipant(participantId, EventState.raceId)
            .also { cache.updateParticipantFromServer(it) }
}
