package app.startup2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The block that syncs the tracked participant [participantId] from the server, registered as the
 * live track's active sync while it runs; the repository then reports [participantId] as tracked.
 */
class ParticipantsSyncScope(
    val source: LiveTrackingSource,
    val participantId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = source.gpsLiveTrackingRepository
        repository.activeSync = scope.coroutineContext[Job]
        repository.trackParticipant(participantId)
        try {
            source.participantsRepository.syncParticipant(participantId)
        } finally {
            if (repository.activeSync == scope.coroutineContext[Job]) repository.activeSync = null
        }
    }
}
