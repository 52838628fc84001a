/*
 * Refreshes one participant through ParticipantCacheRefresh inside executeRequest, then makes the
 * LiveData scope follow that participant's database row.
 */
package app.event.refresh

import androidx.lifecycle.LiveDataScope
import network.executeRequest
import nu.veldezo.event_core.data.model.Participant

class ParticipantRefreshTask(
    private val cache: ParticipantRepository,
    private val participantId: Long,
) {
    suspend fun refresh(scope: LiveDataScope<Participant?>) {
        executeRequest { ParticipantCacheRefresh(cache, participantId).refresh() }
        // Runs only after executeRequest returns, so the observed row reflects whatever the
        // refresh wrote.
        scope.emitSource(cache.participantDao.observeById(participantId))
    }
}
