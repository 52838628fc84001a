package app.startup2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that runs [ParticipantsForcedSyncJob] for the tracked participant [participantId] after
 * the sync under way was cancelled; it runs as the new active sync.
 */
class ParticipantsForcedSyncScope(
    val source: LiveTrackingSource,
    val participantId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.runAsActiveSync(scope, participantId) { ParticipantsForcedSyncJob(source, participantId)() }
    }
}
