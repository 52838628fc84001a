package app.startup2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The block that runs [ParticipantsSyncJob] for the tracked participant [participantId], registered
 * as the live track's active sync while it runs; the repository then reports [participantId] as
 * tracked.
 */
class ParticipantsSyncScope(
    val source: LiveTrackingSource,
    val participantId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.runAsActiveSync(scope, participantId) { ParticipantsSyncJob(source, participantId)() }
    }
}

/** Runs [sync] as the live track's active sync of [participantId]. */
internal suspend fun LiveTrackingSource.runAsActiveSync(scope: CoroutineScope, participantId: Long, sync: suspend () -> Unit) {
    val repository = gpsLiveTrackingRepository
    repository.activeSync = scope.coroutineContext[Job]
    repository.trackParticipant(participantId)
    try {
        sync()
    } finally {
        if (repository.activeSync == scope.coroutineContext[Job]) repository.activeSync = null
    }
}
