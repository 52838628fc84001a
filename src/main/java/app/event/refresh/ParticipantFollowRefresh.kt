/*
 * Sends the participant's following map (a LinkedHashMap, so entries keep insertion order) for the
 * current race, stores the returned participant through updateParticipantFromServer and returns
 * it.
 */
package app.event.refresh

import event.state.EventState

class ParticipantFollowRefresh(
    private val cache: ParticipantRepository,
    private val participantId: Long,
    private val following: LinkedHashMap<Long, Boolean>,
) {
    suspend fun refresh() =
        cache.participantApi
            .updateFollowing(participantId, EventState.raceId, following)
            .also { cache.updateParticipantFromServer(it) }
}
