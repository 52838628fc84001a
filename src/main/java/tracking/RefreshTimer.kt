package tracking

import kotlinx.coroutines.Job

/**
 * The periodic refresh of the tracking screen: holds the job that repeats it, so the screen can
 * stop it while it is not visible.
 */
class RefreshTimer {
    /** The running refresh loop, or null while none runs. */
    var job: Job? = null

    /** Cancels the running refresh loop, if any. */
    fun stop() {
        job?.cancel()
        job = null
    }
}
