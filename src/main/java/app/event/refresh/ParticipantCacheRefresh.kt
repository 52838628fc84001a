/*
 * Fetches one participant for the current race, passes it to updateParticipantFromServer and
 * returns the fetched participant as the result.
 */
package app.event.refresh

import event.state.EventState

class ParticipantCacheRefresh(
    private val cache: ParticipantRepository,
    private val participantId: Long,
) {
    suspend fun refresh() =
        cache.participantApi
            .getParticipant(participantId, EventState.raceId)
            .also { cache.updateParticipantFromServer(it) }
}
