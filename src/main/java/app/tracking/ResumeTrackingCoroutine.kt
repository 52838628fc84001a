/*
 * Asks the owner's live GPS tracking repository to resume, with no loading state around it.
 */
package app.tracking

import kotlinx.coroutines.CoroutineScope

class ResumeTrackingCoroutine(
    private val owner: GpsTrackingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.gpsLiveTrackingRepository.resume()
    }
}
