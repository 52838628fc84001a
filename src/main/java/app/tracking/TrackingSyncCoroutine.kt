/*
 * Emits the target into positionFlow between prepareSync and completeSync; completeSync runs only
 * once emit returns.
 */
package app.tracking

class TrackingSyncCoroutine(
    private val service: GpsTrackingViewModel,
    private val target: TrackingMapFragmentHandler
) {
    suspend fun run() {
        service.prepareSync()
        service.positionFlow.emit(target)
        service.completeSync()
    }
}
