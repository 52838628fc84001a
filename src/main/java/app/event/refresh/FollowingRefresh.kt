/*
 * Loads a following list from the participant API and, on some paths, syncs its followers into the
 * repository before returning the response unchanged.
 */
package app.event.refresh

import event.state.EventState
import nu.veldezo.event_core.data.model.FollowingResponse

class FollowingRefresh(
    private val participantId: Long,
    private val cache: ParticipantRepository,
) {
    suspend fun refresh(): FollowingResponse {
        // -1 stands for no participant
        if (participantId != -1L) {
            return cache.participantApi
                .getFollowing(participantId, if (!EventState.isDevEvent) "event" else null)
                .also {
                    // Local writes happen only in dev events; otherwise the response, fetched with
                    // the "event" argument, is returned untouched.
                    if (!EventState.isDevEvent) return@also
                    cache.insertParticipants(it.followers.map { it.id })
                    cache.deleteParticipants(it.followers)
                }
        }
        // Reached only for the -1 id; this path always syncs the cache.
        return cache.participantApi
            .getMyFollowing()
            .also {
                cache.insertParticipants(it.followers.map { it.id })
                cache.deleteParticipants(it.followers)
            }
    }
}
