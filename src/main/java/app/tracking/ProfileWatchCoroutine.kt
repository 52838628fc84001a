package app.tracking

import kotlinx.coroutines.launch

/**
 * Loads the profile and, when its event settings allow it, restarts the idle timeout job.
 */
class ProfileWatchCoroutine(
    private val service: RaceDetailViewModel
) {
    suspend fun run() {
        service
            .profileRepository
            .getProfile()
            .takeIf { it != null && !it.isAnonymous }
            .takeIf { it != null && it.eventSettings != null && !it.eventSettings!!.autoRefresh }
            ?.let {
                // Cancelling the old job first keeps at most one timeout job running.
                service.trackingJob?.cancel()
                service.trackingJob = null
                service.trackingJob = service.scope.launch {

                    IdleTimeoutCoroutine(service).run()
                }
            }
    }
}
