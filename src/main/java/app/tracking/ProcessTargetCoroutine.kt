/*
 * Runs the start-time flow's processing for the target, with the owner's loading state shown until
 * it returns.
 */
package app.tracking

import kotlinx.coroutines.CoroutineScope

class ProcessTargetCoroutine(
    private val owner: GpsTrackingViewModel,
    private val target: TrackingMapFragmentHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.startLoading()
        owner.startTimeFlow.process(target)
        owner.stopLoading()
    }
}
